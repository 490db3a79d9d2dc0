-- System log table written by svt.PassPro.helpers.Log through the model activemodels.SystemLog.
-- The localsettings table is created by LocalSettingsDAO itself.
CREATE TABLE IF NOT EXISTS `system_logs` (
  `id` int NOT NULL AUTO_INCREMENT,
  `LogTime` datetime DEFAULT NULL,
  `logMessage` text,
  `basegroup_id` int DEFAULT NULL,
  `logLevel` int DEFAULT NULL,
  `userId` int DEFAULT NULL,
  `number_of_occurances` int DEFAULT NULL,
  `sync_flag` int NOT NULL DEFAULT 0,
  PRIMARY KEY (`id`)
);
