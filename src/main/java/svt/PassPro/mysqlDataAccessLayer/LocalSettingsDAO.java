/*
 * Stores name/value settings in the localsettings table of the local database through the
 * LocalSetting ActiveJDBC model. Each operation borrows a pooled connection from
 * DatabaseConnectionHelper, attaches it as "settings-con" through ActiveConnectionHandler, does
 * its work, and detaches it in a finally block, so LocalSetting queries run while that name is
 * attached. Construction checks for the table and creates it when missing, in MySQL or SQL Server
 * syntax depending on the configured local database type. Reading a missing setting inserts the
 * given default, which then becomes the stored value.
 */
package svt.PassPro.mysqlDataAccessLayer;

import activemodels.LocalSetting;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.javalite.activejdbc.DB;

import svt.PassPro.helpers.Constants;
import svt.PassPro.helpers.Log;
import svt.PassPro.helpers.SettingsFile;

public class LocalSettingsDAO {

    /**
     * The CREATE TABLE statements spell out the name and value columns themselves, so renaming
     * these constants alone would make new tables disagree with the lookups.
     */
    private static final String TABLE_LOCAL_SETTINGS = "localsettings";//{name,value}
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_VALUE = "value";

    public LocalSettingsDAO() {
        checkSettingsDb();
    }

    /**
     * Pass true to skip the table check when it has already run, which saves one connection borrow
     * per construction.
     */
    public LocalSettingsDAO(boolean isAlreadyChecked) {
        if (!isAlreadyChecked) {
            checkSettingsDb();
        }
    }

    private void checkSettingsDb() {
        // Any failure, including a failed borrow, is only printed, so construction never throws;
        // the finally block detaches "settings-con" on every path.
        try (Connection con = DatabaseConnectionHelper.getInstance().getConnection()) {
            ActiveConnectionHandler.openSettingsConnectionDB(con);
            checkIfSettingsTableExists();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveConnectionHandler.closeSettingsConnectionDB();
        }
    }

    public synchronized String get(String settingName, String defaultValue) {
        try (Connection con = DatabaseConnectionHelper.getInstance().getConnection()) {
            ActiveConnectionHandler.openSettingsConnectionDB(con);
            // The schema makes name the primary key, so at most one row is expected, and the first
            // row found is used.
            List<LocalSetting> localSettings = LocalSetting.find(COLUMN_NAME + " = ?", settingName);
            LocalSetting localSetting = null;
            try {
                if (localSettings != null && localSettings.size() > 0) {
                    localSetting = localSettings.get(0);
                }
            } catch (Exception e) {
            }
            // A missing row is created with the default. For example, get("x", "5") on an empty
            // table inserts x=5 and returns "5", and later calls read the stored "5".
            if (localSetting != null) {
                return localSetting.getString(COLUMN_VALUE);
            } else {
                localSetting = new LocalSetting();
                localSetting.set(COLUMN_NAME, settingName, COLUMN_VALUE, defaultValue);
                localSetting.saveIt();
                return defaultValue;
            }

        } catch (Exception ex) {
            Logger.getLogger(LocalSettingsDAO.class.getName()).log(Level.SEVERE, null, ex);
            return defaultValue;
        } finally {
            ActiveConnectionHandler.closeSettingsConnectionDB();
        }
    }

    /**
     * Updates the first row with the name or inserts a new one. A save error goes to the
     * notification log together with the value, and other failures are only logged, so the caller
     * gets no sign that the write failed.
     */
    public synchronized void set(String settingName, String value) {
        try (Connection con = DatabaseConnectionHelper.getInstance().getConnection()) {
            ActiveConnectionHandler.openSettingsConnectionDB(con);
            List<LocalSetting> localSettings = LocalSetting.find(COLUMN_NAME + " = ?", settingName);
            try {
                LocalSetting localSetting = null;
                if (localSettings != null && localSettings.size() > 0) {
                    localSetting = localSettings.get(0);
                    localSetting.set(COLUMN_VALUE, value);
                } else {
                    localSetting = new LocalSetting();
                    localSetting.set(COLUMN_NAME, settingName, COLUMN_VALUE, value);
                }
                localSetting.saveIt();
            } catch (Exception e) {
                Log.logToFile_notification("Can't save setting " + settingName + " value:" + value + "; Error: " + e.getMessage());
            }
        } catch (Exception ex) {
            Logger.getLogger(LocalSettingsDAO.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            ActiveConnectionHandler.closeSettingsConnectionDB();
        }

    }

    /**
     * Must run while "settings-con" is attached, as checkSettingsDb ensures, because it reads
     * metadata and creates the table through that named connection.
     */
    private synchronized void checkIfSettingsTableExists() {
        try {
            String currentDBType = SettingsFile.getDbType("local");
            //so the connection and the active base are ok here
            DatabaseMetaData databaseMetaData = new DB("settings-con").connection().getMetaData();
            // Null catalog and schema patterns do not narrow the search, so a localsettings table
            // in any catalog or schema the connection can see counts as present.
            ResultSet resultSet = databaseMetaData.getTables(null, null, TABLE_LOCAL_SETTINGS, null);
            if (!resultSet.next()) {
                PreparedStatement preparedStatement = null;
                // A database type matching neither case leaves the statement null, so nothing is
                // created and no error is raised.
                switch (currentDBType) {
                    case Constants.DB_TYPE_MYSQL:
                        preparedStatement = new DB("settings-con").connection().prepareStatement(
                                "CREATE TABLE `" + TABLE_LOCAL_SETTINGS + "` (\n"
                                + "  `name` varchar(100) COLLATE utf8_unicode_ci NOT NULL DEFAULT '',\n"
                                + "  `value` text COLLATE utf8_unicode_ci,\n"
                                + "  PRIMARY KEY (`name`),\n"
                                + "  UNIQUE KEY `name` (`name`)\n"
                                + ") ENGINE=MyISAM DEFAULT CHARSET=utf8 COLLATE=utf8_unicode_ci;"
                        );
                        break;
                    // The SQL Server form goes into the dbo schema with name as the primary key;
                    // unlike the MySQL form, name gets no empty-string default.
                    case Constants.DB_TYPE_MSSQL:
                        preparedStatement = new DB("settings-con").connection().prepareStatement(
                                " CREATE TABLE [dbo].[" + TABLE_LOCAL_SETTINGS + "]( \n"
                                + " [name] [varchar](100) NOT NULL,\n"
                                + " [value] [text] NULL\n"
                                + " CONSTRAINT [PK_" + TABLE_LOCAL_SETTINGS + "] PRIMARY KEY([name]))"
                        );
                        break;
                }
                if (preparedStatement != null) {
                    preparedStatement.executeUpdate();
                    preparedStatement.close();
                }
            }
            resultSet.close();
        } catch (SQLException ex) {
            Logger.getLogger(LocalSettingsDAO.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
