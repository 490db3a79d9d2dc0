package svt.PassPro;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import svt.PassPro.helpers.Constants;
import svt.PassPro.helpers.SettingsFile;

/**
 * Points the library at the sample config.ini and runs SQL on the database of its [local] section.
 */
public class TestDatabase {

    public static void useSampleConfig() {
        useConfig(new File("config.ini").getAbsoluteFile());
    }

    /**
     * Points the library at another config file and reloads the settings.
     */
    public static void useConfig(File file) {
        Constants.configFileName = file.getPath();
        SettingsFile.getAllSettings();
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(SettingsFile.getDbUrl("local"), SettingsFile.getDbUser("local"),
                SettingsFile.getDbPassword("local"));
    }

    private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
        PreparedStatement stmt = con.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            stmt.setObject(i + 1, params[i]);
        }
        return stmt;
    }

    /**
     * Runs a statement that returns no rows.
     */
    public static void execute(String sql, Object... params) throws SQLException {
        try (Connection con = connect(); PreparedStatement stmt = prepare(con, sql, params)) {
            stmt.execute();
        }
    }

    /**
     * The first column of the first row, or null when there is no row.
     */
    public static String query(String sql, Object... params) throws SQLException {
        try (Connection con = connect(); PreparedStatement stmt = prepare(con, sql, params)) {
            ResultSet rs = stmt.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Repeats query for up to 10 s until it gives expected, for values that a background writer
     * stores; returns the last result.
     */
    public static String poll(String expected, String sql, Object... params) throws Exception {
        String result = null;
        for (int i = 0; i < 100 && !expected.equals(result); i++) {
            Thread.sleep(100);
            result = query(sql, params);
        }
        return result;
    }
}
