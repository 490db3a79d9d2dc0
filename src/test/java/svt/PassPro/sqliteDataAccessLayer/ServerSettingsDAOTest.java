/*
 * Checks the SQLite server settings: asking for a missing key stores and returns the default, and
 * updateSetting changes a present key or inserts an absent one.
 */
package svt.PassPro.sqliteDataAccessLayer;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class ServerSettingsDAOTest {

    @Test
    public void storesDefaultsAndUpdatesOrInsertsSettings() {
        ServerSettingsDAO dao = new ServerSettingsDAO();
        // Random keys keep rows left by earlier runs from matching.
        String stored = "test_" + UUID.randomUUID();
        assertEquals("default", dao.getSetting(stored, "default"));
        assertEquals("default", dao.getAllSettings().get(stored));
        dao.updateSetting(stored, "changed");
        assertEquals("changed", dao.getSetting(stored, "other"));

        String added = "test_" + UUID.randomUUID();
        dao.updateSetting(added, "inserted");
        assertEquals("inserted", dao.getAllSettings().get(added));
    }
}
