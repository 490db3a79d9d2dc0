/*
 * Builds one shared Apache Commons DBCP2 pool, with credentials either from SettingsFile's "local"
 * entry or passed in, and hands out connections from it. getInstance creates the singleton on its
 * first call and runs connect. connect must run before getConnection or closeAll, because both use
 * the pool it creates. Once an instance exists, the arguments to the four-argument getInstance
 * have no effect.
 */
package svt.PassPro.mysqlDataAccessLayer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.dbcp2.BasicDataSource;

import svt.PassPro.helpers.SettingsFile;

public class DatabaseConnectionHelper {

    private String driver;
    private String url;
    private String userName;
    private String password;
    /**
     * Shared singleton; whichever getInstance call runs first decides the driver, URL and
     * credentials of the pool.
     */
    private static DatabaseConnectionHelper instance = null;
    private BasicDataSource ds;

    public DatabaseConnectionHelper() {
        this.driver = SettingsFile.getDbDriver("local");
        this.url = SettingsFile.getDbUrl("local");
        this.userName = SettingsFile.getDbUser("local");
        this.password = SettingsFile.getDbPassword("local");
    }

    public DatabaseConnectionHelper(String driver, String url, String userName, String password) {
        this.driver = driver;
        this.url = url;
        this.userName = userName;
        this.password = password;
    }
//use this one to open a connection to Database.

    public static synchronized DatabaseConnectionHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseConnectionHelper();
            instance.connect();
        }
        return instance;
    }

    public static synchronized DatabaseConnectionHelper getInstance(String driver, String url, String userName, String password) {
        if (instance == null) {
            instance = new DatabaseConnectionHelper(driver, url, userName, password);
            instance.connect();
        }
        return instance;
    }

    /**
     * Closes the pool, releasing its idle connections; it hands out no more after this.
     */
    public void closeAll() {
        try {
            ds.close();
        } catch (SQLException ex) {
            Logger.getLogger(DatabaseConnectionHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
//DO NOT USE this method alone without the getInstance()

    public void connect() {

        ds = new BasicDataSource();
        ds.setDriverClassName(driver);
        ds.setUsername(userName);
        ds.setPassword(password);
        // "?sslMode=PREFERRED" is appended as the start of a query string, so the configured URL
        // must not already carry one.
        ds.setUrl(url+"?sslMode=PREFERRED");
        // Connections are checked with SELECT 1 while idle and again when borrowed, so dead ones
        // are dropped instead of handed out; returned connections are not checked.
        ds.setTestWhileIdle(true);
        ds.setTestOnBorrow(true);
        ds.setTestOnReturn(false);
        ds.setValidationQuery("SELECT 1");
        // The evictor runs every 3 s and closes connections idle for over 12 s, but keeps at least
        // 24 idle. Up to 512 can be open, and a borrower waits at most 10 s before getConnection
        // throws.
        ds.setTimeBetweenEvictionRunsMillis(3000);
        ds.setMaxTotal(512);
        ds.setMinIdle(24);
        ds.setMaxWaitMillis(10000);
        ds.setInitialSize(24);
        // On each borrow, a connection checked out and unused for more than 20 s counts as
        // abandoned and is reclaimed, so callers must not hold one longer than that.
        ds.setRemoveAbandonedTimeout(20);
        ds.setRemoveAbandonedOnBorrow(true);
        ds.setMinEvictableIdleTimeMillis(12000);

    }

    /**
     * Synchronized on the instance, so borrows are serialized; this throws when no connection
     * frees up within the 10 s wait.
     */
    public synchronized Connection getConnection() throws SQLException {
        return ds.getConnection();
        
    }
}
