/*
 * Checks the two ways of reaching the sample config's databases. The pooled helper must hand out
 * valid connections encrypted with TLS. The ActiveJDBC handler opens the local, central and
 * monitor sections in turn and must close the connection each call replaces. A second test builds
 * its own pool to show that closeAll leaves it unusable.
 */
package svt.PassPro.mysqlDataAccessLayer;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.javalite.activejdbc.Base;
import org.junit.BeforeClass;
import org.junit.Test;

import svt.PassPro.TestDatabase;
import svt.PassPro.helpers.SettingsFile;

public class ConnectionTest {

    @BeforeClass
    public static void useSampleConfig() {
        TestDatabase.useSampleConfig();
    }

    @Test
    public void poolAndActiveJdbcConnectionsOpenFromEachSection() throws Exception {
        try (Connection con = DatabaseConnectionHelper.getInstance().getConnection()) {
            assertTrue(con.isValid(2));
            // The test server offers TLS, and the pool must not turn it down.
            ResultSet cipher = con.createStatement().executeQuery("SHOW SESSION STATUS LIKE 'Ssl_cipher'");
            // Column 2 holds the status value; an empty cipher means the session is not encrypted.
            assertTrue(cipher.next() && !cipher.getString(2).isEmpty());
        }
        assertTrue(ActiveConnectionHandler.openLocalDB());
        assertTrue(ActiveConnectionHandler.openCentralDB());
        // Base.connection() returns the connection attached to this thread; it is captured here,
        // before the next open replaces it.
        Connection central = Base.connection();
        assertTrue(ActiveConnectionHandler.openMonitorDB());
        Connection monitor = Base.connection();
        ActiveConnectionHandler.closeDB();
        // A reopen and closeDB close the connection they replace, not only detach it.
        assertTrue(central.isClosed());
        assertTrue(monitor.isClosed());
    }

    @Test
    public void closeAllStopsThePool() throws Exception {
        // A separate pool built from the local section's settings, so closing it does not stop the
        // shared instance other tests use.
        DatabaseConnectionHelper pool = new DatabaseConnectionHelper(SettingsFile.getDbDriver("local"),
                SettingsFile.getDbUrl("local"), SettingsFile.getDbUser("local"), SettingsFile.getDbPassword("local"));
        pool.connect();
        pool.getConnection().close();
        pool.closeAll();
        assertThrows(SQLException.class, pool::getConnection);
    }
}
