/*
 * Keeps one shared JDBC connection to a SQLite database, with the driver and URL from Constants by
 * default. getInstance returns the singleton and rebuilds it whenever its connection is null or
 * closed. connect opens a new connection only when the current one is missing, closed or fails
 * isValid. Every caller of getConnection gets the same Connection object.
 */
package svt.PassPro.sqliteDataAccessLayer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import svt.PassPro.helpers.Constants;
import svt.PassPro.helpers.Log;

public class SQLiteConnectionHelper {

    private String driver;
    private String url;
    private static SQLiteConnectionHelper instance = null;
    private Connection connection = null;

    public SQLiteConnectionHelper() {
        this.driver = Constants.SQLiteDRIVER;
        this.url = Constants.SQLiteURL;
    }

    public SQLiteConnectionHelper(String driver, String url) {
        this.driver = driver;
        this.url = url;
    }

    /**
     * A null or closed connection causes a fresh helper to be built with the default driver and
     * url, replacing one built with the other constructor.
     */
    public static synchronized SQLiteConnectionHelper getInstance() {
        // A connection that is open but no longer working is not caught here, because
        // isConnectionValid checks only for null and closed.
        if (instance == null || !isConnectionValid()) {
            instance = new SQLiteConnectionHelper();
            instance.connect();
        }
        return instance;
    }

    public void connect() {
        try {
            Class.forName(driver);
            // The isValid timeout is in seconds, so this check may wait up to 2000 s.
            if (connection == null || connection.isClosed() || !connection.isValid(2000)) {//connect only once
                connection = DriverManager.getConnection(url);
            }
        } catch (SQLException | ClassNotFoundException e) {
            // A missing driver class or a failed open is only printed; a fresh helper is then left
            // with a null connection, so the next getInstance tries again.
            e.printStackTrace();
        }
    }

    /**
     * Closing the shared connection makes the next getInstance build a new helper and connection.
     */
    public void disconnect() {
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    private static boolean isConnectionValid() {
        try {
            if (instance.getConnection() == null || instance.getConnection().isClosed()) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Log.logToFile_error("SQLite Connection error.");
        }
        return false;
    }

}
