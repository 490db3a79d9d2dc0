/*
 * Gathers the application's shared constants: byte codes for the terminal and web command
 * channels, alert and event codes, database table names, settings keys paired with string
 * defaults, JDBC driver and URL parts, and config-file section names. Most members are static
 * final; isDebug, ApplicationDirectoryPath and configFileName are mutable statics that other code
 * can reassign. configFileName is built during class initialization from getCurrentDir(), which
 * finds the folder of the running jar, and reloadConfigDir() recomputes it on demand. The only
 * logic is that directory lookup; everything else is fixed data with no required order of use.
 */
package svt.PassPro.helpers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Constants.java constantele aplicatiei
 */
public class Constants {

    /**
     * UDP message received when discovery is sent
     */
    public static final String UDP_Message = "Discover";
    /**
     * UDP polling timeout
     */
    public static final int UDP_BROADCAST_WAIT_TIMEOUT = 5;
    /**
     * debuging mode enabled
     */
    public static Boolean isDebug = false;
    /**
     * App UserAgent name
     */
    public static final String USER_AGENT = "SVTPassPRO";
    public static final String VERSION = "1.11.";

    /**
     * Both timer periods hold the same value but are separate constants, so changing one leaves
     * the other as it is.
     */
    public static final int terminalTimerPeriod = 1000;
    public static final int camerRecordTimerPeriod = 1000;

    // 	used for WebSocket magic uid
    public static final String websocketKey = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /**
     * Built from the JVM working directory plus the platform separator, so it follows where the
     * process was launched, unlike configFileName, which follows where the jar lies.
     */
    public static String ApplicationDirectoryPath = System.getProperty("user.dir") + System.getProperty("file.separator");
    /**
     * Pattern strings in the java.text date-format style; HH is the 24-hour field, so two in the
     * afternoon renders as 14:00:00, and the date-time pattern is the date and time patterns
     * joined by one space.
     */
    public static final String mysqlDateFormat = "yyyy-MM-dd";
    public static final String mysqlTimeFormat = "HH:mm:ss";
    public static final String mysqlDateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String LegalHolidayType = "Sl";
    /**
     * Evaluated once when the class is first initialized; if getCurrentDir() returns an empty
     * string, this becomes the bare name config.ini, resolved against the working directory.
     */
    public static String configFileName = getCurrentDir() + "config.ini";

    /**
     * Event type values
     */
    public static final int LOSTEVENT_STD = 151;
    /**
     * The nine event type values in this group are all distinct, so any one of them maps back to a
     * single constant here.
     */
    public static final int LOSTEVENT_ECR = 135;
    public static final int LOSTEVENT_STD_CARD_OK = 8;
    public static final int LOSTEVENT_STD_CARD_FAILED = 9;
    public static final int LOSTEVENT_ECR_CARD_OK = 136;
    public static final int LOSTEVENT_ECR_CARD_FAILED = 153;
    public static final int LOSTEVENT_FP = 119;
    public static final int LOSTEVENT_FP_OK = 6;
    public static final int LOSTEVENT_FP_FAILED = 7;

    /**
     * Expressed in seconds, so a caller working in milliseconds has to scale it, e.g. 30 becomes
     * 30000.
     */
    public static final int LEARNMODE_TIMEOUT_SECONDS = 30;
    /**
     * Database Driver Class name for SqLite Embedded Database
     */
    public static final String SQLiteDRIVER = "org.sqlite.JDBC";
    /**
     * Database Driver Connection URL
     */
    public static final String SQLiteURL = "jdbc:sqlite:local.db";

    /**
     * Database Driver Class name for MySQL DB
     */
    public static final String DRIVER = "com.mysql.jdbc.Driver";
    /**
     * Database Driver Connection URL
     */
    public static final String URL = "jdbc:mysql://192.168.0.131:3306/svt_fpc_auth";
    /**
     * Database Connection Username
     */
    public static final String USERNAME = "root";
    /**
     * Database Connection Password
     */
    public static final String PASSWORD = "";
    /**
     * Plain table-name strings; changing a value here changes only the name written into SQL text,
     * not the table in the database.
     */
    public static final String TERMINALS_TABLE = "terminals";
    public static final String TERMINALGROUPS_TABLE = "terminals_group";
    public static final String WORKERS_TABLE = "workers";
    public static final String WORKERGROUPS_TABLE = "workers_group";
    public static final String CARDS_TABLE = "access_cards";
    public static final String ACCESSCONTROLL_TABLE = "access_controll";
    public static final String HOLIDAYS_TABLE = "holidays";
    public static final String TIMETABLE_TABLE = "timetable_v2";
    public static final String EVENTS_TABLE = "events";
    public static final String BLOCKEDEVENTS_TABLE = "blocked_events";
    public static final String FAILEDEVENTS_TABLE = "failed_events";
    public static final String DOOR_STATE_TABLE = "door_open_interval";
    public static final String CAMERAS_TABLE = "cameras";
    public static final String SETTINGS_TABLE = "settings";
    public static final String SERVERS_TABLE = "online_servers";
    public static final String FREEPASS_TABLE = "freepass_tickets";
    public static final String REPORTSSTACK_TABLE = "reports_stack";
    public static final String REPORTRELATION_TABLE = "report_tg_relation";
    public static final String REPORTEVENTS_TABLE = "reports_stack_has_events";
    public static final String REPORTINFO_TABLE = "reports_info";
    public static final String WORKER_TERMINAL_RELATION_TABLE = "worker_terminal_relation";
    public static final String DELEGATII_TABLE = "delegatii";
    public static final String FP_TABLE = "templates_fpc";
    public static final String FINGER_TERMINAL_RELATION_TABLE = "finger_terminal_relation";
    public static final String WORKER_WG_RELATION_TABLE = "worker_wg_relation";
    public static final String ANDROID_CLIENTS_TABLE = "android_clients";
    public static final String WEBUSERS_TABLE = "webuser_users";

    /**
     * The ar_ tables share a prefix but, unlike the group above, their constant names carry no
     * _TABLE suffix.
     */
    public static final String AR_GROUP_SETTINGS = "ar_group_settings";
    public static final String AR_DAY_HOLDER = "ar_day_holder";
    public static final String AR_RAW_DATA = "ar_raw_data";
    public static final String AR_ROUNDED_DATA = "ar_rounded_data";

    public static final String TT_RELATION_TABLE = "tt_template_wgroup_relation";
    public static final String TT_TEMPLATE_SHIFTS = "tt_template_rows";
    public static final String TT_TEMPLATES = "tt_templates";

    public static final int MAX_UZENET_HOSSZ = 159;
    /**
     * Terminal protocol codes are Java bytes, so each must fit in -128..127; within this PARAM
     * group every value is distinct, but several repeat in other groups (17, 19, 72, 73, 80 and 81
     * all appear again below), so a raw byte is only meaningful together with the channel it came
     * from.
     */
    public static final byte PARAM_CMD_CON_KEEP_ALIVE = 0;
    public static final byte PARAM_RESP_CON_KEEP_ALIVE = 1;
    public static final byte PARAM_CMD_AUTH_CARD_NUM_STAND = 17;
    public static final byte PARAM_CMD_AUTH_CARD_NUM_ECR = 18;
    public static final byte PARAM_CMD_AUTH_FP = 16;
    public static final byte PARAM_CMD_SET_TERMINAL_TIME = 80;
    public static final byte PARAM_CMD_SET_TERMINAL_MODE = 37;
    public static final byte PARAM_CMD_CLEAR_EVENT_DB = 81;
    public static final byte PARAM_RESP_AUTH_OK = 24;
    public static final byte PARAM_RESP_AUTH_ERROR = 26;
    public static final byte PARAM_RESP_AUTH_BLOCKED_OPEN = 28;
    public static final byte PARAM_RESP_AUTH_BLOCKED_NOTOPEN = 29;
    public static final byte PARAM_CMD_TERMINAL_SUCCESS = 46;
    public static final byte PARAM_CMD_TERMINAL_ERROR = 47;
    public static final byte PARAM_CMD_TERMINAL_OPEN_DIGITAL_OUT = 32;
    public static final byte PARAM_CMD_TERMINAL_SET_LEARNING = 33;
    public static final byte PARAM_CMD_TERMINAL_CLEAR_LEARNING = 34;
    public static final byte PARAM_CMD_TERMINAL_OPEN_DOOR = 35;
    public static final byte PARAM_CMD_TERMINAL_CLOSE_DOOR = 36;
    public static final byte PARAM_EVENT_DIGITAL_INPUT = 48;
    public static final byte PARAM_EVENT_TAMPER_EVENT = 49;
    public static final byte PARAM_EVENT_G_SENSOR_EVENT = 50;
    public static final byte PARAM_EVENT_ALERTS = 19;

    /**
     * These two share the values 72 and 73 with WEB_CMD_GET_ONLINE_TERMINAL_LIST and
     * WEB_INF_SENDING_ONLINE_TERMINAL_LIST.
     */
    public static final byte PARAM_INF_SENDING_FP_IMAGE = 72;
    public static final byte PARAM_INF_SENDING_FP_TEMPLATE = 73;

    /**
     * Web command codes are distinct from one another across all the WEB_ byte constants, from 64
     * through 85 and the two negative ones.
     */
    public static final byte WEB_CMD_SET_LEARNING_TERMINAL = 64;
    public static final byte WEB_CMD_REINIT_ARRAYS = 66;
    public static final byte WEB_CMD_LIVEVIEW = 67;

    public static final byte WEB_CMD_SET_FINGERPRINT_LEARNING = 80;
    public static final byte WEB_CMD_SET_FINGERPRINT_ENROLL = 81;
    public static final byte WEB_CMD_SET_FINGERPRINT_CANCEL = 82;
    public static final byte WEB_CMD_RSP_FINGERPRINT_URL = 83;
    public static final byte WEB_CMD_RSP_FINGERPRINT_INUSE = 84;
    public static final byte WEB_CMD_RSP_ENROLL_ERROR = 85;
    
    /**
     * The negative values lie outside the positive command range used above, so they never equal
     * another WEB_ code; read as unsigned with b & 0xFF, -2 becomes 254 and -1 becomes 255.
     */
    public static final byte WEB_CMD_SUCCESS = -2;
    public static final byte WEB_CMD_ERROR = -1;



    /**
     * Value 17 equals PARAM_CMD_AUTH_CARD_NUM_STAND, so the two are told apart only by the channel
     * they travel on.
     */
    public static final byte WEB_INF_SENDING_CARDNUMBER = 17;
    public static final byte WEB_INF_SENDING_LIVEDATA = 68;

    public static final byte WEB_CMD_UDP_BROADCAST = 69;
    public static final byte WEB_INF_SENDING_TERMINAL = 70;
    public static final byte WEB_CMD_AUTOMATA_LEARNING = 71;
    public static final byte WEB_CMD_GET_ONLINE_TERMINAL_LIST = 72;
    public static final byte WEB_INF_SENDING_ONLINE_TERMINAL_LIST = 73;

    public static final byte WEB_CMD_START_SYNC = 74;
    public static final byte WEB_CMD_GET_LICENS = 75;
    public static final byte WEB_CMD_START_SYNC_FP = 76;

    public static final byte WEB_CMD_GET_SERVER_STATUS = 77;
    public static final byte WEB_CMD_IS_LICENS_ACTIVE = 78;

    /**
     * These monitor codes are int, not byte, and reuse small values (0, 1, 3, 4) that also occur
     * among the PARAM codes, e.g. 0 and 1 for the keep-alive pair.
     */
    public static final int WEB_CMD_MONITOR_ETPH = 0;
    public static final int WEB_CMD_MONITOR_AACV = 1;
    public static final int WEB_CMD_MONITOR_GET_SERVER_STATS = 3;
    public static final int WEB_CMD_MONITOR_SERVER_STATS = 4;

    /**
     * Terminal alert codes run 1 through 9 without gaps; the four digital I/O events follow each
     * other, so input n maps to 5 + n, e.g. DIO2 gives 7.
     */
    public static final byte TERMINALALERT_INTERNAL_TAMPER = 1;
    public static final byte TERMINALALERT_EXTERNAL_TAMPER = 2;
    public static final byte TERMINALALERT_FORCED_DOOR = 3;
    public static final byte TERMINALALERT_DOOR_REMAINED_OPEN = 4;
    public static final byte TERMINALALERT_DIO0_EVENT = 5;
    public static final byte TERMINALALERT_DIO1_EVENT = 6;
    public static final byte TERMINALALERT_DIO2_EVENT = 7;
    public static final byte TERMINALALERT_DIO3_EVENT = 8;
    public static final byte TERMINALALERT_EMERGENCY = 9;

    /**
     * System alert codes run 16 through 23 without gaps, so they never overlap the terminal alert
     * range 1 through 9.
     */
    public static final byte SYSTEMALERT_LOST_TERMINAL = 16;
    public static final byte SYSTEMALERT_LOST_CAMERA = 17;
    public static final byte SYSTEMALERT_STORAGE_RUNNING_OUT = 18;
    public static final byte SYSTEMALERT_CANT_CONNECT = 19;
    public static final byte SYSTEMALERT_CONNECTION_LOST = 20;
    public static final byte SYSTEMALERT_CANT_CONNECT_TO_BACKUP = 21;
    public static final byte SYSTEMALERT_CONNECTION_LOST_TO_BACKUP = 22;
    public static final byte SYSTEMALERT_ERROR_AFTER_CONNECT = 23;

    /**
     * Each setting is a key name paired with a default; every default is a String, even numeric
     * and 0/1 flag values, so a caller needing a number must parse it. The static isDebug field
     * starts as false and nothing in this class links it to this setting.
     */
    public static final String settingname_isDebug = "isDebug";
    public static final String defaultvalue_isDebug = "0";

    public static final String settingname_serverName = "serverName";
    public static final String defaultvalue_serverName = "pontaj";

    public static final String settingname_serverPort = "serverPort";
    public static final String defaultvalue_serverPort = "4010";

    public static final String settingname_imageDirectory = "imageDirectory";
    public static final String defaultvalue_imageDirectory = "RecordedImages";

    public static final String settingname_companyIdentificationNumber = "companyId";
    public static final String defaultvalue_companyIdentificationNumber = "";

    public static final String settingname_liveEventURL = "liveUrl";
    public static final String defaultvalue_liveEventURL = "";

    public static final String settingname_serverIp = "serverRemoteIpAddress";
    public static final String defaultvalue_serverIp = "127.0.0.1";

    public static final String settingname_serverExternalIp = "serverExternalIpAddress";
    public static final String defaultvalue_serverExternalIp = "";

    /**
     * The key equals the baseGroupId field name of SVTWebCommand, yet that field starts at 0 while
     * this default is 1.
     */
    public static final String settingname_baseTerminalGroupId = "baseGroupId";
    public static final String defaultvalue_baseTerminalGroupId = "1";

    public static final String settingname_dbHost = "dbHost";
    public static final String defaultvalue_dbHost = "localhost";

    public static final String settingname_dbPort = "dbPort";
    /**
     * 3306 is the standard MySQL port, and the dbName default matches the database name fixed in
     * DB_URL_SUFIX_MYSQL.
     */
    public static final String defaultvalue_dbPort = "3306";

    public static final String settingname_dbName = "dbName";
    public static final String defaultvalue_dbName = "svt_fpc_auth";

    public static final String settingname_dbUser = "dbUser";
    public static final String defaultvalue_dbUser = "svtpass";

    public static final String settingname_dbPassword = "dbPassword";
    public static final String defaultvalue_dbPassword = "DB_PASSWORD_PLACEHOLDER";

    public static final String settingname_imageUploadTo = "imageUploadTo";
    public static final String defaultvalue_imageUploadTo = "localhost";

    /**
     * The stored key, should_read_system_ip, differs from the Java constant name; the string value
     * is what identifies the setting.
     */
    public static final String settingname_readIp = "should_read_system_ip";
    public static final String defaultvalue_readIp = "1";

    public static final String settingname_googleServer = "google_api_URL";
    public static final String defaultvalue_googleServer = "android.googleapis.com";

    /**
     * An IANA time-zone ID, in the form accepted by java.time.ZoneId.of and
     * java.util.TimeZone.getTimeZone.
     */
    public static final String settingname_timeZone = "time_zone";
    public static final String defaultvalue_timeZone = "Europe/Bucharest";

    public static final String settingname_syncInterval = "sync_interval";
    public static final String defaultvalue_syncInterval = "15";

    /**
     * The default equals DB_TYPE_MYSQL, so an unset dbType selects the MySQL driver and URL parts.
     */
    public static final String settingname_dbType = "dbType";
    public static final String defaultvalue_dbType = "mysql";

     public static final String settingname_oracleSID = "oracleSID";
    public static final String defaultvalue_oracleSID="svtpass";

    public static final String settingname_syncLocalToCentralIntrevalSeconds = "syncLocalToCentralIntrevalSeconds";
    public static final String defaultvalue_syncLocalToCentralIntrevalSeconds="30";

    public static final String settingname_syncCentralToLocalIntrevalSeconds = "syncCentralToLocalIntrevalSeconds";
    public static final String defaultvalue_syncCentralToLocalIntrevalSeconds="60";

    /**
     * Here the key string spells Interval while the constant name keeps Intreval; the key string
     * is what gets stored.
     */
    public static final String settingname_syncLocalToCentralLowPriorityIntrevalSeconds = "syncLocalToCentralLowPriorityIntervalSeconds";
    public static final String defaultvalue_syncLocalToCentralLowPriorityIntrevalSeconds="3600";

    /**
     * Start and end are minutes of the day: 0 is 00:00 and 1439 is 23 * 60 + 59, i.e. 23:59, so
     * the default window covers the whole day.
     */
    public static final String settingname_syncLocalToCentralLowPriorityStartTimeMinutes = "syncUpLowPriorityStartTimeMinutes";
    public static final String defaultvalue_syncLocalToCentralLowPriorityStartTimeMinutes="0";

     public static final String settingname_syncLocalToCentralLowPriorityEndTimeMinutes = "syncUpLowPriorityEndTimeMinutes";
    public static final String defaultvalue_syncLocalToCentralLowPriorityEndTimeMinutes="1439";

     public static final String settingname_lastUpdateFromCentral = "lastUpdateFromCentral";
    public static final String defaultvalue_lastUpdateFromCentral="0";

    public static final String settingname_applicationId = "applicationId";
    public static final String defaultvalue_applicationId="9001";




    public static final String settingname_smsAlertNotificationURL = "SmsAlertNotificationURL";
    public static final String defaultvalue_smsAlertNotificationURL="http://vendor-portal.example/notify/sms";

    public static final String settingname_emailAlertNotificationURL = "EmailAlertNotificationURL";
    public static final String defaultvalue_emailAlertNotificationURL="http://vendor-portal.example/notify/email";

    public static final String settingname_smtpHost = "smtpHost";
    public static final String defaultvalue_smtpHost="mail.vendor-mail.example";

    public static final String settingname_smtpPort = "smtpPort";
    /**
     * 587 is the standard mail submission port and 25 the standard plain SMTP port; both are
     * strings like the other defaults.
     */
    public static final String defaultvalue_smtpPort="587";
    public static final String DEFAULT_PLAINTEXT_SMTP_PORT = "25";

    public static final String settingname_alertNotificationEmail = "alertNotificationEmail";
    public static final String defaultvalue_alertNotificationEmail="alert@vendor-portal.example";

    public static final String settingname_alertNotificationEmailPassword = "alertNotificationEmailPassword";
    public static final String defaultvalue_alertNotificationEmailPassword="EMAIL_PASSWORD_PLACEHOLDER";

    public static final String settingname_updateURL = "updateURL";
    public static final String defaultvalue_updateURL="http://vendor-portal.example";

    public static final String settingname_shouldSyncUp = "shouldSyncUp";
    public static final String defaultvalue_shouldSyncUp="1";


    public static final String settingname_shouldSyncDown = "shouldSyncDown";
    public static final String defaultvalue_shouldSyncDown="1";

    public static final String settingname_useEncryptOnImages = "encryptImages";
    public static final String defaultvalue_useEncryptOnImages="0";

    public static final String settingname_backupIpAddress = "backupIpAddress";
    public static final String defaultvalue_backupIpAddress="localhost";

    /**
     * The backup monitor default port, 4009, is one below the serverPort default of 4010.
     */
    public static final String settingname_backupMonitorPort = "backupMonitorPort";
    public static final String defaultvalue_backupMonitorPort="4009";

    /**
     * The key keeps the spelling adroid as written; a lookup must use this exact string.
     */
    public static final String settingname_adroidNotificationEnabled = "adroidNotificationEnabled";
    public static final String defaultvalue_adroidNotificationEnabled="0";



    /**
     * These type names are matched with the driver, prefix and suffix constants of the same
     * database below.
     */
    public static final String DB_TYPE_MYSQL="mysql";
    public static final String DB_TYPE_ORACLE="oracle";
    public static final String DB_TYPE_MSSQL="mssql";

    /**
     * DB_DRIVER_MYSQL has the same value as DRIVER declared earlier in this class.
     */
    public static final String DB_DRIVER_MYSQL="com.mysql.jdbc.Driver";
    public static final String DB_DRIVER_ORACLE="oracle.jdbc.driver.OracleDriver";
    public static final String DB_DRIVER_MSSQL="com.microsoft.sqlserver.jdbc.SQLServerDriver";

    public static final String DB_URL_PREFIX_MYSQL="jdbc:mysql://";
    public static final String DB_URL_PREFIX_ORACLE="jdbc:oracle:thin:@";
    public static final String DB_URL_PREFIX_MSSQL="jdbc:sqlserver://";

    public static final String DB_URL_SUFIX_MYSQL="/svt_fpc_auth";
    public static final String DB_URL_SUFIX_ORACLE=":1521:xe";
    public static final String DB_URL_SUFIX_MSSQL=":1433;databaseName=";

    /**
     * Names of sections in config.ini; local is the section named as the default.
     */
    public static final String configFileSectionDefault="local";
    public static final String configFileSectionMonitor="monitor";
    public static final String configFileSectionCentral="central";
    public static final String configFileSectionBackup="backup";
    public static final String configFileSectionERP="ERP";
    public static final String configFileSectionRemote="remote";
    public static final String configFileSectionAlert="alert";


    /**
     * EVENT_TYPE_NORMAL
     */
    public static final int EVENT_TYPE_NORMAL = 1;
    /**
     * EVENT_TYPE_UNAUTHORIZED
     */
    public static final int EVENT_TYPE_UNAUTHORIZED = 2;
    /**
     * EVENT_TYPE_ACCESSCONTROLL
     */
    public static final int EVENT_TYPE_ACCESSCONTROLL = 3;
    /**
     * EVENT_TYPE_ANTIPASSBACK
     */
    public static final int EVENT_TYPE_ANTIPASSBACK = 4;
    /**
     * EVENT_TYPE_STRINGMESSAGE
     */
    public static final int EVENT_TYPE_STRINGMESSAGE = 5;
    /**
     * EVENT_TYPE_IMAGE
     */
    public static final int EVENT_TYPE_IMAGE = 6;
    /**
     * terminal was not stopped and started by someone else EVENT_TYPE_NOT_STOPPED
     */
    public static final int EVENT_TYPE_NOT_STOPPED = 7;
    /**
     * EVENT_TYPE_STOPPED_YELLOW
     */
    public static final int EVENT_TYPE_STOPPED_YELLOW = 8;
    /**
     * EVENT_TYPE_STOPPED_RED
     */
    public static final int EVENT_TYPE_STOPPED_RED = 9;
    /**
     * EVENT_TYPE_ALERT
     */
    public static final int EVENT_TYPE_ALERT = 10;
    /**
     * EVENT_ERROR_AC_NOT_DEFINED
     */
    public static final int EVENT_ERROR_AC_NOT_DEFINED = 1;
    /**
     * Error codes 1 through 5 reuse the same numbers as EVENT_TYPE 1 through 5, so an error code
     * must be read apart from the event type.
     */
    public static final int EVENT_ERROR_AC_OUTOFWORKTIME = 2;
    public static final int EVENT_ERROR_AC_HOLIDAYACCESS = 3;
    public static final int EVENT_ERROR_AC_ANTIPASSBACK = 4;
    public static final int EVENT_ERROR_AC_BLACKLIST = 5;
    /**
     * Authorization event type Card
     */
    public static final int AUTH_EVENT_TYPE_CARD = 1;
    /**
     * Authorization event type Fingerprint
     */
    public static final int AUTH_EVENT_TYPE_FINGERPRINT = 2;
    /**
     * Terminal types
     */
    public static final int TERMINAL_TYPE_STAL = 0;
    public static final int TERMINAL_TYPE_XSTAL = 1;
    public static final int TERMINAL_TYPE_FP = 2;
    public static final int TERMINAL_TYPE_EASYPASS = 3;

    /**
     * Mode values do not form bit flags: UDP_TURNIKET is 1 + 2, but TCPSP_TURNIKET is 4 + 1, so a
     * mode cannot be split into parts by bit tests.
     */
    public static final int TERMINAL_MODE_STANDALONE = 0;
    public static final int TERMINAL_MODE_UDP = 1;
    public static final int TERMINAL_MODE_TURNIKET = 2;
    public static final int TERMINAL_MODE_UDP_TURNIKET = 3;
    public static final int TERMINAL_MODE_TCPSP = 4;
    public static final int TERMINAL_MODE_TCPSP_TURNIKET = 5;



    /**
     * Status codes sit in the 9000s, away from the small codes elsewhere in this class; the
     * declared order here is not the numeric order.
     */
    public static final int TERMINAL_STATUS_OK = 9003;
    public static final int TERMINAL_STATUS_INITIALISING = 9001;
    public static final int TERMINAL_STATUS_UNSAVED_EVENTS_DOWNLOAD_IN_PROGRESS = 9002;

    /**
     * task statuses start
     */
    public static final int TASK_STATE_OPEN=0;
    /**
     * Task states run 0 through 5, task commands 0 through 2 and task types 1 through 4; the three
     * groups share numbers, so each is only meaningful in its own field.
     */
    public static final int TASK_STATE_CREATED=1;
    public static final int TASK_STATE_STARTED=2;
    public static final int TASK_STATE_REPEAT_FINISHED=3;
    public static final int TASK_STATE_FINISHED=4;
    public static final int TASK_STATE_CANCELED=5;
    public static final int TASK_COMMAND_NONE=0;
    public static final int TASK_COMMAND_RENIT=1;
    public static final int TASK_COMMAND_CANCEL=2;
    public static final int TASK_TYPE_EVENT_EXPORT=1;
    public static final int TASK_TYPE_REPORT_GENERATOR=2;
    public static final int TASK_TYPE_REPORT_BROADCASTER=3;
    public static final int TASK_TYPE_BACKUP=4;

    public static final int TASK_ERROR_NOT_IMPLEMENTED_TYPE=1;
    /**
     * task statuses ended
     */

    public static final int ANDROID_APP_MANAGER=1;
    public static final int ANDROID_APP_EMPLOYEE=2;


    /**
     * FP byte of the template
     */
    public static final int FP_TEMPLATE_SIZE=1056;

    /**
     * monitor samples for terminal connection
     */
    public static final int MONITOR_CONNECTIONS_SAMPLE_SIZE = 128;
    /**
     * MAX_FINGERPRINT_COUNT
     */
    public static final int MAX_FINGERPRINT_COUNT = 899;

    /**
     * Like MAX_FINGERPRINT_COUNT above, this limit is an int constant.
     */
    public static final int MAX_ACCESSCARD_COUNT = 4999;

    /**
     * UPDATE_URL
     */
    public static final String UPDATE_URL = "/softwareUpdate";
    /**
     * workerImageFolderPath
     */
    //TODO: remove the following localized path.
    public static final String workerImageFolderPath = "..\\xampp\\htdocs\\uploadImages\\";

    /**
    * Returns the directory where the config.ini file should be, regardless of where the application is started from.
    * The directory of the running .jar is used; if the .jar is inside a /lib folder, its parent folder is used instead.
    *
    * @return the possible location of the config.ini file with the trailing separator
    */
    public static String getCurrentDir() {
        try {
            // The code source location of the running jar is turned into a file path; URL encoding
            // such as %20 is decoded back to a space, and getParentFile() gives the folder holding
            // the jar, or the folder above it when the code source is a class directory.
            String currentDir = URLDecoder.decode(new File(Constants.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile().getPath(), "UTF-8");
            // A File path uses the platform separator, so the check needs it; only a folder named
            // exactly lib matches, and a name like mylib does not.
            if(currentDir.endsWith(File.separator+"lib")){
                // Removes the separator plus the three letters of lib, e.g. /opt/app/lib loses 4
                // characters and becomes /opt/app.
                currentDir = currentDir.substring(0, currentDir.length()-(3+File.separator.length()));
            }
            // The trailing separator lets callers append a file name directly, e.g. /opt/app/ +
            // config.ini.
            return  currentDir+File.separator;
        } catch (UnsupportedEncodingException exc) {
            // Only UnsupportedEncodingException is handled here; any other exception from the
            // location lookup propagates. UTF-8 is a charset every Java platform supports, so this
            // branch is not expected to run.
            Log.logToFile_error(exc.getMessage());
            return "";
        }
    }
    /**
     * Call to reload the configFileName if we initaly don't set it right.
     */
    public static void reloadConfigDir( ){
        // Repeats the field initializer so configFileName follows the current result of
        // getCurrentDir(); ApplicationDirectoryPath is left unchanged.
        configFileName = getCurrentDir()+"config.ini";
    }
}
