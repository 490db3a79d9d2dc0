/*
 * Checks the config.ini reader and the database-backed settings: reading keys by section, caching
 * defaults for missing keys, creating a missing file, building JDBC URLs and driver names per
 * dbType, and creating localsettings with defaults. Each test starts and ends on the sample
 * config, because useConfig changes static state that later tests share.
 */
package svt.PassPro.helpers;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import svt.PassPro.TestDatabase;
import svt.PassPro.mysqlDataAccessLayer.LocalSettingsDAO;

public class SettingsFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void useSampleConfig() {
        TestDatabase.useSampleConfig();
    }

    /**
     * Without this reset, a test that swapped in a temporary file would leave the settings
     * pointing at a folder that is deleted after the test.
     */
    @After
    public void restoreSampleConfig() {
        TestDatabase.useSampleConfig();
    }

    @Test
    public void readsPresentKeysAndCachesDefaultsOfMissingOnes() {
        assertEquals("svt_fpc_auth", SettingsFile.getSettingFromFile("dbName", "local", "other"));
        assertEquals("4010", SettingsFile.getServerPort());
        // The default given for a missing key is cached on first use, so the next call with
        // "second" still returns "first".
        assertEquals("first", SettingsFile.getSettingFromFile("missingKey", "local", "first"));
        assertEquals("first", SettingsFile.getSettingFromFile("missingKey", "local", "second"));
    }

    @Test
    public void putSettingCreatesTheFileAndIsReadAfterReload() {
        // The file does not exist yet, so putSetting must create it; getAllSettings then reloads,
        // letting the getter see the written port.
        TestDatabase.useConfig(new File(tmp.getRoot(), "config.ini"));
        SettingsFile.putSetting("serverPort", "4555");
        SettingsFile.getAllSettings();
        assertEquals("4555", SettingsFile.getServerPort());
    }

    @Test
    public void dbUrlAndDriverFollowTheDbType() throws Exception {
        File file = tmp.newFile("config.ini");
        Files.writeString(file.toPath(), "[my]\ndbType=mysql\ndbHost=h\ndbPort=1\ndbName=n\n"
                + "[ms]\ndbType=mssql\ndbHost=h\ndbPort=2\ndbName=n\n"
                + "[ora]\ndbType=oracle\ndbHost=h\ndbPort=3\noracleSID=sid\n"
                + "[other]\ndbType=db2\n");
        TestDatabase.useConfig(file);
        // URL forms per type: mysql is host:port/name, mssql is host:port;databaseName=name;,
        // oracle is thin with host:port:SID; an unknown type such as db2 gives the same marker
        // string for both URL and driver.
        assertEquals("jdbc:mysql://h:1/n", SettingsFile.getDbUrl("my"));
        assertEquals("com.mysql.jdbc.Driver", SettingsFile.getDbDriver("my"));
        assertEquals("jdbc:sqlserver://h:2;databaseName=n;", SettingsFile.getDbUrl("ms"));
        assertEquals("com.microsoft.sqlserver.jdbc.SQLServerDriver", SettingsFile.getDbDriver("ms"));
        assertEquals("jdbc:oracle:thin:@h:3:sid", SettingsFile.getDbUrl("ora"));
        assertEquals("oracle.jdbc.driver.OracleDriver", SettingsFile.getDbDriver("ora"));
        assertEquals("InvalidDbTypeFound.", SettingsFile.getDbUrl("other"));
        assertEquals("InvalidDbTypeFound.", SettingsFile.getDbDriver("other"));
    }

    @Test
    public void databaseSettingsAreCreatedWithDefaultsAndReadBack() throws Exception {
        // Dropping the table makes the DAO constructor create it again and fill in defaults, such
        // as RecordedImages for local.imageDirectory.
        TestDatabase.execute("DROP TABLE IF EXISTS localsettings");
        new LocalSettingsDAO();
        assertEquals("RecordedImages", SettingsFile.getImageDirectory());
        String sql = "SELECT value FROM localsettings WHERE name = ?";
        assertEquals("RecordedImages", TestDatabase.query(sql, "local.imageDirectory"));
        // The row is changed directly in the database, so reading Pictures back shows the getter
        // does not serve the value it read first.
        TestDatabase.execute("UPDATE localsettings SET value = ? WHERE name = ?", "Pictures", "local.imageDirectory");
        assertEquals("Pictures", SettingsFile.getImageDirectory());
    }

    @Test
    public void updateSettingIsReadByTheMatchingGetter() {
        // Derived from the clock, so each run stores a different number and an old stored value
        // cannot satisfy the check.
        int interval = (int) (System.nanoTime() % 1000000) + 16;
        SettingsFile.updateSetting("sync_interval", String.valueOf(interval));
        assertEquals(interval, SettingsFile.getSyncInterval());
    }
}
