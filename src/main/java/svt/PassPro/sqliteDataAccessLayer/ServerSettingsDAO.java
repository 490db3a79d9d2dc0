/*
 * Reads and writes server settings as name/value rows in a SQLite table called settings. It works
 * over the shared connection that SQLiteConnectionHelper holds when the object is built. The
 * constructor creates the table if it is absent. getSetting returns a stored value or inserts and
 * returns the given default, and each typed getter is that call with a fixed name and default.
 * updateSetting updates a row in place and inserts one when none matched. SQL errors are logged,
 * and methods fall back to the default or to what they have read so far rather than throwing.
 */
package svt.PassPro.sqliteDataAccessLayer;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import svt.PassPro.helpers.Constants;
import svt.PassPro.helpers.Log;

public class ServerSettingsDAO {

    /**
     * Set once at construction; if the helper later replaces its connection, this object keeps
     * using the one it captured.
     */
    private final Connection connection = SQLiteConnectionHelper.getInstance().getConnection();

    public ServerSettingsDAO() {
        try {
            DatabaseMetaData md = connection.getMetaData();
            ResultSet rs = md.getTables(null, null, "settings", null);
            if (!rs.next()) {//table does not exist, create one
                createSettingsTable();
            }
        } catch (SQLException ex) {
            Log.logToFile_error("Method: ServerSettingsDAO.constructor; Error:" + ex.getMessage());
        }
    }

    private void createDefaultSetting(String name, String value) throws SQLException {
        String sql = "INSERT INTO settings (name,value) VALUES (?,?)";
        try (PreparedStatement stmt = connection.prepareStatement(sql)) {
            stmt.setString(1, name);
            stmt.setString(2, value);
            stmt.executeUpdate();
        }
    }

    private void createSettingsTable() {
        try {
            // UNIQUE keeps at most one row per name, so each lookup and update by name matches at
            // most one row.
            String sql = "CREATE TABLE settings(name TEXT UNIQUE NOT NULL ON CONFLICT REPLACE, value TEXT)";
            PreparedStatement stmt = connection.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException e) {
            Log.logToFile_error("Method: ServerSettingsDAO.createSettingsTable; Error:" + e.getMessage());
            if (Constants.isDebug) {
                e.printStackTrace();
            }
        }
    }

    public String getSetting(String setting, String defaultValue) {
        // Starts at the default, so any SQL error before a row is read returns it.
        String result = defaultValue;
        String sql = "SELECT value FROM settings WHERE name = ? ";
        try (PreparedStatement stmt = connection.prepareStatement(sql)) {
            stmt.setString(1, setting);
            ResultSet resultSet = stmt.executeQuery();
            if (resultSet.next()) {
                // A stored NULL value comes back as null, not as the default.
                result = resultSet.getString("value");
            } else {
                // The default becomes the stored value. For example, getServerPort() on a new
                // table inserts serverPort=4010 and returns "4010".
                createDefaultSetting(setting, defaultValue);
            }
        } catch (SQLException e) {
            Log.logToFile_error("Method: ServerSettingsDAO.getSettings; Error:" + e.getMessage());
            if (Constants.isDebug) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public Map<String, String> getAllSettings() {

        // If an error occurs partway through, the rows read so far are still returned.
        Map<String, String> settings = new ConcurrentHashMap<>();
        String sql = "SELECT * FROM settings";
        try (PreparedStatement stmt = connection.prepareStatement(sql)) {
            ResultSet resultSet = stmt.executeQuery();
            while (resultSet.next()) {
                String setting = resultSet.getString("name");
                String value = resultSet.getString("value");
                settings.put(setting, value);

            }
        } catch (SQLException e) {

            Log.logToFile_error("Method: ServerSettingsDAO.getAllSettings; Error:" + e.getMessage());
            if (Constants.isDebug) {
                e.printStackTrace();
            }
        }
        return settings;

    }

    /**
     * Each getter stores its default on first read, so on a new database these defaults become the
     * persisted values.
     */
    public String getServerPort() {
        return getSetting("serverPort", "4010");
    }

    public String getServerName() {
        return getSetting("serverName", "pontaj");
    }

    public String getImageDirectory() {
        return getSetting("imageDirectory", "RecordedImages");
    }

    public String getCompanyIdentificationNumber() {
        return getSetting("companyId", "");
    }

    public String getLiveURL() {
        return getSetting("liveUrl", "");
    }

    public String getServerIp() {
        return getSetting("serverRemoteIpAddress", "127.0.0.1");
    }

    public String getBasegroupId() {
        return getSetting("baseGroupId", "1");
    }

    public String getMysqlPort() {
        return getSetting("dbPort", "3306");
    }

    public String getMysqlDB() {
        return getSetting("dbName", "svt_fpc_auth");
    }

    public String getMysqlUser() {
        return getSetting("dbUser", "svtpass");
    }

    public String getMysqlPassword() {
        return getSetting("dbPassword", "DB_PASSWORD_PLACEHOLDER");
    }

    public String getMysqlHost() {
        return getSetting("dbHost", "localhost");
    }

    /**
     * Tries an update first and inserts only when no row matched. For example,
     * updateSetting("serverPort", "5000") on an empty table updates 0 rows and then inserts
     * serverPort=5000.
     */
    public void updateSetting(String settingname, String newData) {
        String sql = "UPDATE settings SET value = ? WHERE name = ?";
        try (PreparedStatement stmt = connection.prepareStatement(sql)) {
            stmt.setString(1, newData);
            stmt.setString(2, settingname);
            if (stmt.executeUpdate() < 1) {
                //setting row does not exist yet, insert it
                createDefaultSetting(settingname, newData);
            }

        } catch (SQLException e) {
            Log.logToFile_error("Method: ServerSettingsDAO.createSettingsTable; Error:" + e.getMessage());
            if (Constants.isDebug) {
                e.printStackTrace();
            }
        }
    }

}
