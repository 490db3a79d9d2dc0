/*
 * Reads and writes application settings from two stores. getSettingFromFile reads an INI file
 * through ini4j, which getAllSettings loads into an in-memory map keyed "section.option" on the
 * first lookup or whenever the map is empty. getSetting and updateSetting go to a database table
 * through LocalSettingsDAO instead, and putSetting writes the INI file's local section. The named
 * getters choose a store and a default for each key. The database URL and driver getters combine
 * several file settings.
 */
package svt.PassPro.helpers;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.ini4j.Ini;
import org.ini4j.Profile;

import svt.PassPro.mysqlDataAccessLayer.LocalSettingsDAO;

/**
 * Manage all local writes and reads
 */
public class SettingsFile {
    /**
     * Keys are "section.option", such as "local.serverPort". The map stays null until
     * getAllSettings runs, and defaults used for missing keys are stored in it too.
     */
    private static ConcurrentHashMap<String, String> allSettings;
    /**
     * The first LocalSettingsDAO is built with false and every later one with true, because the
     * flag is set after each construction.
     */
    private static boolean settingTableExists = false;

    /**
     * A missing key is logged once, and its default is stored in the cache so later lookups return
     * it quietly. The default must be non-null, because ConcurrentHashMap rejects null values.
     */
    public static String getSettingFromFile(final String settingName, final String section, final String defaultValue) {
        // The map is reloaded whenever it is empty, so if the file could not be read, every lookup
        // tries to read it again.
        if (allSettings == null || allSettings.isEmpty()) {
            SettingsFile.getAllSettings();
        }
        final String value = SettingsFile.allSettings.get(section + "." + settingName);
        if (value == null) {
            Log.logToFile_notification("MISSING SETTING: " + settingName + "; Running with default: " + defaultValue);
            System.out.println("MISSING SETTING: " + settingName + "; Running with default: " + defaultValue);
            SettingsFile.allSettings.put(section + "." + settingName, defaultValue);
            return defaultValue;
        }
        return value;
    }

    /**
     * This overload has no default: a missing key stops the process with exit status 1, so it
     * suits settings the application cannot run without.
     */
    public static String getSettingFromFile(final String settingName, final String section) {
        if (allSettings == null || allSettings.isEmpty()) {
            SettingsFile.getAllSettings();
        }
        final String value = SettingsFile.allSettings.get(section + "." + settingName);
        if (value == null) {
            Log.logToFile_notification("CRITICAL ERROR! MISSING SETTING: " + "[" + section + "]." + settingName);
            System.out.println("CRITICAL ERROR! MISSING SETTING: " + "[" + section + "]." + settingName);
            // The return below is reached only when the key was found.
            System.exit(1);
        }
        return value;
    }

    public static String getSetting(final String settingName, final String defaultValue) {
        return SettingsFile.getSetting(settingName, defaultValue, "local");
    }

    /**
     * Reads the database store, not the INI cache. The key is "section.name", and the two-argument
     * overload uses the section "local".
     */
    public static String getSetting(final String settingName, final String defaultValue, final String section) {
        final LocalSettingsDAO localSettings = new LocalSettingsDAO(SettingsFile.settingTableExists);
        SettingsFile.settingTableExists = true;
        return localSettings.get(section + "." + settingName, defaultValue);
    }

    /**
     * Always writes under the "local." prefix, so it can only change settings that getSetting
     * reads from the local section.
     */
    public static void updateSetting(final String settingName, final String value) {
        final LocalSettingsDAO localSettings = new LocalSettingsDAO(SettingsFile.settingTableExists);
        SettingsFile.settingTableExists = true;
        localSettings.set("local." + settingName, value);
    }

    /**
     * Writes to the file's local section, creating the file first if needed. The in-memory cache
     * is not updated, so getSettingFromFile keeps its old value until getAllSettings runs again.
     */
    public static void putSetting(final String settingName, final String value) {
        final File settingsfile = new File(Constants.configFileName);
        try {
            if (!settingsfile.exists()) {
                SettingsFile.createSettingsTableFile();
            }
            // Ini built from a File loads the current contents, and store() writes them back to
            // that file, so other sections and keys are kept.
            final Ini ini = new Ini(new File(Constants.configFileName));
            ini.put("local", settingName, value);
            ini.store();
        } catch (IOException exc) {
            Log.logToFile_error("Method: SettingsFile.putSetting; Error:" + exc.getMessage());
        }
    }

    /**
     * A fresh map is installed before the file is read. If reading fails, the cache is left empty
     * rather than holding stale values, and the next getSettingFromFile call retries.
     */
    public static void getAllSettings() {
        System.out.println("=====Settings loaded!==========");
        allSettings = new ConcurrentHashMap<>();
        try (FileReader reader = new FileReader(Constants.configFileName)) {
            final Ini ini = new Ini(reader);
            // Flattens every section and option into one map, so the option "dbHost" in section
            // "central" is stored as "central.dbHost".
            ini.keySet().stream().forEach((sectionName) -> {
                final Profile.Section section = ini.get(sectionName);
                section.keySet().stream().forEach((optionKey) -> {
                    allSettings.put(sectionName + "." + optionKey, ini.get(sectionName, optionKey));
                });
            });
            Log.logToConsole("Application settings loaded!");
        } catch (IOException io) {
            Log.logToFile_error("Method: SettingsFile.getAllSettings; Error:" + io.getMessage());
        }
    }

    /**
     * Get the port of the server
     *
     * @return port
     */
    public static String getServerPort() {
        return SettingsFile.getSettingFromFile("serverPort", "local", "4010");
    }

    /**
     * Get the name of the server
     *
     * @return the server name
     */
    public static String getServerName() {
        return SettingsFile.getSettingFromFile("serverName", "local", "pontaj");
    }

    /**
     * Get the name of the directory for recorded images
     *
     * @return directory name
     */
    public static String getImageDirectory() {
        return SettingsFile.getSetting("imageDirectory", "RecordedImages");
    }

    /**
     * Get the company identification number
     *
     * @return the company identification number
     */
    public static String getCompanyIdentificationNumber() {
        return SettingsFile.getSetting("companyId", "");
    }

    /**
     * Get the live URL
     *
     * @return the live URL
     */
    public static String getLiveURL() {
        return SettingsFile.getSetting("liveUrl", "");
    }

    /**
     * Get the Google API URL
     *
     * @return the Google API URL
     */
    public static String getGoogleURL() {
        return SettingsFile.getSetting("google_api_URL", "android.googleapis.com");
    }

    /**
     * Get the remote IP address of the server
     *
     * @return the server IP address
     */
    public static String getServerIp() {
        return SettingsFile.getSetting("serverRemoteIpAddress", "127.0.0.1");
    }

    /**
     * Get the basegroup id
     *
     * @return the base group id
     */
    public static String getBasegroupId() {
        // Log's database writer uses this id to match and insert log rows.
        return SettingsFile.getSettingFromFile("baseGroupId", "local", "1");
    }

    /**
     * Get the port of the database
     *
     * @return the port of the database
     */
    public static String getDbPort(String section) {
        // The database getters use the overload with no default, so a missing database key ends
        // the process instead of giving a guess.
        return SettingsFile.getSettingFromFile("dbPort", section);
    }

    /**
     * Get the name of the database
     *
     * @return the name of the database
     */
    public static String getDbName(String section) {
        return SettingsFile.getSettingFromFile("dbName", section);
    }

    /**
     * Get the database user
     *
     * @return the database user
     */
    public static String getDbUser(String section) {
        return SettingsFile.getSettingFromFile("dbUser", section);
    }

    /**
     * Get the database password
     *
     * @return the database password
     */
    public static String getDbPassword(String section) {
        return SettingsFile.getSettingFromFile("dbPassword", section);
    }

    /**
     * Get the host address of the machine that is running the database server
     *
     * @return database hostname
     */
    public static String getDbHost(String section) {
        return SettingsFile.getSettingFromFile("dbHost", section);
    }

    public static String getDbType(String section) {
        return SettingsFile.getSettingFromFile("dbType", section);
    }

    public static String getOracleSID(String section) {
        return SettingsFile.getSettingFromFile("oracleSID", section);
    }

    public static String getImageUploadURL() {
        return SettingsFile.getSettingFromFile("imageUploadTo", "local", "localhost");
    }

    public static int getSyncInterval() {
        // Integer.parseInt throws NumberFormatException if the stored value is not a whole number,
        // and so do the other numeric getters below.
        return Integer.parseInt(SettingsFile.getSetting("sync_interval", "15"));
    }

    public static String getExternalIp() {
        return SettingsFile.getSettingFromFile("serverExternalIpAddress", "local", "");
    }

    public static String getApplicationId() {
        return SettingsFile.getSetting("applicationId", "9001");
    }

    public static String getEmailAlertNotificationURL() {
        return SettingsFile.getSettingFromFile("EmailAlertNotificationURL", "alert", "http://notify.example/notify/email");
    }

    public static String getBackupIpAddress() {
        return SettingsFile.getSettingFromFile("backupIpAddress", "backup", "localhost");
    }

    public static String getBackupMonitorPort() {
        return SettingsFile.getSettingFromFile("backupMonitorPort", "backup", "4009");
    }

    public static String getSmsAlertNotificationURL() {
        return SettingsFile.getSettingFromFile("SmsAlertNotificationURL", "alert", "http://notify.example/notify/sms");
    }

    public static String getSmtpHost() {
        return SettingsFile.getSettingFromFile("smtpHost", "alert", "mail.vendor.example");
    }

    public static String getSmtpPort() {
        return SettingsFile.getSettingFromFile("smtpPort", "alert", "587");
    }

    public static String getAlertNotificationEmail() {
        return SettingsFile.getSettingFromFile("alertNotificationEmail", "alert", "alert@notify.example");
    }

    public static String getAlertNotificationEmailPassword() {
        return SettingsFile.getSettingFromFile("alertNotificationEmailPassword", "alert", "CHANGE_ME");
    }

    public static String getUpdateURL() {
        return SettingsFile.getSetting("updateURL", "http://notify.example");
    }

    public static boolean isAndroidNotificationSystemEnabled() {
        // Only the exact value "1" enables it. Any other stored value gives false.
        return SettingsFile.getSetting("adroidNotificationEnabled", "0").equals("1");
    }

    /**
     * The type decides the URL layout: MySQL is prefix + host:port/name, MSSQL is prefix +
     * host:port;databaseName=name;, and Oracle is prefix + host:port:SID. An unrecognised type
     * returns the marker string instead of throwing.
     */
    public static String getDbUrl(String section) {
        // The type is never null here, because a missing dbType ends the process before the switch
        // runs.
        final String currentDbType = SettingsFile.getDbType(section);
        switch (currentDbType) {
            case Constants.DB_TYPE_MYSQL:
                return Constants.DB_URL_PREFIX_MYSQL + SettingsFile.getDbHost(section) + ":" + SettingsFile.getDbPort(section) + "/" + SettingsFile.getDbName(section);
            case Constants.DB_TYPE_MSSQL:
                return Constants.DB_URL_PREFIX_MSSQL + SettingsFile.getDbHost(section) + ":" + SettingsFile.getDbPort(section) + ";databaseName=" + SettingsFile.getDbName(section) + ";";
            case Constants.DB_TYPE_ORACLE:
                return Constants.DB_URL_PREFIX_ORACLE + SettingsFile.getDbHost(section) + ":" + SettingsFile.getDbPort(section) + ":" + SettingsFile.getOracleSID(section);
            default:
                return "InvalidDbTypeFound.";
        }
    }

    /*
     * Sync settings between the local and the central database
     * */
    public static int getSyncLocalToCentralIntervalSeconds() {
        return Integer.parseInt(SettingsFile.getSetting("syncLocalToCentralIntrevalSeconds", "30"));
    }

    public static int getSyncLocalToCentralLowPriorityIntrevalSeconds() {
        return Integer.parseInt(SettingsFile.getSetting("syncLocalToCentralLowPriorityIntervalSeconds", "3600"));
    }

    /**
     * This and the end-time getter are minutes of the day. Their defaults, 0 and 1439 (23 × 60 +
     * 59), cover the whole day.
     */
    public static int getSyncLocalToCentralLowPriorityStartTimeMinutes() {
        return Integer.parseInt(SettingsFile.getSetting("syncUpLowPriorityStartTimeMinutes", "0"));
    }

    public static int getSyncLocalToCentralLowPriorityEndTimeMinutes() {
        return Integer.parseInt(SettingsFile.getSetting("syncUpLowPriorityEndTimeMinutes", "1439"));
    }

    public static int getSyncCentralToLocalIntervalSeconds() {
        return Integer.parseInt(SettingsFile.getSetting("syncCentralToLocalIntrevalSeconds", "60"));//in seconds
    }

    public static int getLastUpdateFromCentral() {
        return Integer.parseInt(SettingsFile.getSetting("lastUpdateFromCentral", "0"));
    }

    public static int shouldSyncDown() {
        return Integer.parseInt(SettingsFile.getSetting("shouldSyncDown", "1"));
    }

    public static int shouldSyncUp() {
        return Integer.parseInt(SettingsFile.getSetting("shouldSyncUp", "1"));
    }

    /**
     * Uses the same type switch as getDbUrl and returns the same marker string for an unknown
     * type.
     */
    public static String getDbDriver(String section) {
        final String currentDbType = SettingsFile.getDbType(section);
        switch (currentDbType) {
            case Constants.DB_TYPE_MYSQL:
                return Constants.DB_DRIVER_MYSQL;
            case Constants.DB_TYPE_ORACLE:
                return Constants.DB_DRIVER_ORACLE;
            case Constants.DB_TYPE_MSSQL:
                return Constants.DB_DRIVER_MSSQL;
            default:
                return "InvalidDbTypeFound.";
        }
    }

    public static Boolean should_read_ip() {
        final String val = SettingsFile.getSetting("should_read_system_ip", "1");
        // A value of "1" gives true, "0" or any other number gives false, and a non-numeric value
        // throws.
        return Integer.parseInt(val) == 1;
    }

    /**
     * This method creates a setting table file in case is not present in the current folder.
     */
    private static void createSettingsTableFile() throws IOException {
        // Creates an empty file holding only a [local] section, so putSetting can load it and put
        // a key there.
        final File settingsfile = new File(Constants.configFileName);
        settingsfile.createNewFile();
        final Ini ini = new Ini(settingsfile);
        ini.add("local");
        ini.store();
    }

    public static String getTimeZone() {
        return SettingsFile.getSetting("time_zone", "Europe/Bucharest");
    }

    public static boolean getUseEncryptOnImages() {
        final String val = SettingsFile.getSettingFromFile("encryptImages", "local", "0");
        // Images are encrypted only when the file holds 1. A value that is not a number throws.
        return Integer.parseInt(val) == 1;
    }

}
