package svt.PassPro.mysqlDataAccessLayer;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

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
        }
        assertTrue(ActiveConnectionHandler.openLocalDB());
        assertTrue(ActiveConnectionHandler.openCentralDB());
        assertTrue(ActiveConnectionHandler.openMonitorDB());
        ActiveConnectionHandler.closeDB();
    }

    @Test
    public void closeAllStopsThePool() throws Exception {
        DatabaseConnectionHelper pool = new DatabaseConnectionHelper(SettingsFile.getDbDriver("local"),
                SettingsFile.getDbUrl("local"), SettingsFile.getDbUser("local"), SettingsFile.getDbPassword("local"));
        pool.connect();
        pool.getConnection().close();
        pool.closeAll();
        assertThrows(SQLException.class, pool::getConnection);
    }
}
