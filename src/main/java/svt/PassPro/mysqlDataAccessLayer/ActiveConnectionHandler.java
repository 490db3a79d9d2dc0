/*
 * Manages ActiveJDBC connections bound to the calling thread. There is a default connection
 * through Base, opened either from a JDBC connection the caller hands in or from the local,
 * central or monitor entries read through SettingsFile. There are also two named connections,
 * "settings-con" and "logs_con", which wrap connections that callers borrow and hand in. Each open
 * method first closes the current connection of the same kind, so a new one replaces the old
 * rather than stacking on it. Callers that attach a borrowed connection call the matching close
 * method when done, as LocalSettingsDAO does in its finally blocks.
 */
package svt.PassPro.mysqlDataAccessLayer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.javalite.activejdbc.Base;
import org.javalite.activejdbc.DB;

import svt.PassPro.helpers.SettingsFile;

public class ActiveConnectionHandler {

    /**
     * Attaches an already open connection as the thread's default; it returns true without
     * checking that the connection works.
     */
    public static synchronized boolean openLocalDB(Connection mySQLConnection) {
        // Closes any current default connection first, so the new one replaces it rather than
        // clashing with it.
        closeDB();
        Base.attach(mySQLConnection);
        return true;
    }

    /**
     * The DB object is only a handle looked up by name, so the same "settings-con" name in
     * closeSettingsConnectionDB and LocalSettingsDAO reaches this attached connection.
     */
    public static synchronized boolean openSettingsConnectionDB(Connection mySQLConnection) {
        closeSettingsConnectionDB();
        new DB("settings-con").attach(mySQLConnection);
        return true;
    }

    public static synchronized void closeSettingsConnectionDB() {
        new DB("settings-con").close(true);
    }

    /**
     * Same pattern as the settings connection, under the separate name "logs_con", so both can be
     * attached at once.
     */
    public static synchronized boolean openLogsConnectionDB(Connection mySQLConnection) {
        closeLogsConnectionDB();
        new DB("logs_con").attach(mySQLConnection);
        return true;
    }

    public static synchronized void closeLogsConnectionDB() {
        new DB("logs_con").close(true);
    }


    /**
     * Reports whether the freshly opened connection answers isValid; a timeout of 0 applies no
     * time limit to the check. A SQLException from the check is logged and gives false, and the
     * connection stays open.
     */
    public static synchronized boolean openLocalDB() {
        closeDB();
        Base.open(SettingsFile.getDbDriver("local"), SettingsFile.getDbUrl("local"), SettingsFile.getDbUser("local"),
                SettingsFile.getDbPassword("local"));
        boolean result = false;
        try {
            result = Base.connection().isValid(0);
        } catch (SQLException ex) {
            Logger.getLogger(ActiveConnectionHandler.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * Unlike the local open, credentials and multiSubnetFailover=true go to the driver as
     * connection properties, and the validity check waits at most 2 seconds.
     */
    public static synchronized boolean openCentralDB() {
        closeDB();
        Properties connectionProperties = new Properties();
        connectionProperties.setProperty("user", SettingsFile.getDbUser("central"));
        connectionProperties.setProperty("password", SettingsFile.getDbPassword("central"));
        connectionProperties.setProperty("multiSubnetFailover", "true");
        Base.open(SettingsFile.getDbDriver("central"), SettingsFile.getDbUrl("central"), connectionProperties);
        boolean result = false;
        try {
            result = Base.connection().isValid(2);
        } catch (SQLException ex) {
            Logger.getLogger(ActiveConnectionHandler.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * Opens from the "monitor" settings, with the same 2-second validity check as the central
     * open.
     */
    public static synchronized boolean openMonitorDB() {
        closeDB();
        Base.open(SettingsFile.getDbDriver("monitor"), SettingsFile.getDbUrl("monitor"),
                SettingsFile.getDbUser("monitor"), SettingsFile.getDbPassword("monitor"));
        boolean result = false;
        try {
            result = Base.connection().isValid(2);
        } catch (SQLException ex) {
            Logger.getLogger(ActiveConnectionHandler.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * Not synchronized. Closes the current default connection; any error while closing is dropped,
     * so the open methods always go on to open.
     */
    public static void closeDB() {
        try {
            if (Base.hasConnection()) {
                Base.close(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from the rollback is swallowed, so it can be called on an error path without
     * raising a second failure.
     */
    public static void rollbackTransaction() {
        try {
            Base.rollbackTransaction();
        } catch (Exception e) {
        }
    }
}
