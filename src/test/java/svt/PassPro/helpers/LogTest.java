/*
 * Checks both outputs of the logger against the sample config. A notification is appended to a
 * daily text file under the application's logs folder, named after the calling class. Errors, and
 * notifications flagged for it, become rows in system_logs. Both are written in the background, so
 * every check polls for up to 10 s instead of reading once.
 */
package svt.PassPro.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import svt.PassPro.TestDatabase;

public class LogTest {

    @BeforeClass
    public static void useSampleConfig() {
        TestDatabase.useSampleConfig();
    }

    @Test
    public void notificationIsAppendedToTheCallersDailyFile() throws Exception {
        String text = "file notification " + UUID.randomUUID();
        Log.logToFile_notification(text);
        // LocalDate.now() prints as yyyy-MM-dd, so the expected file is
        // logs/LogTest-yyyy-MM-dd.txt.
        Path file = Paths.get(Constants.ApplicationDirectoryPath, "logs", "LogTest-" + LocalDate.now() + ".txt");
        boolean found = false;
        for (int i = 0; i < 100 && !found; i++) {
            Thread.sleep(100);
            // A line must be an hh:mm:ss stamp, then ": ", then the exact text; the random UUID
            // keeps lines from earlier runs from matching.
            found = Files.exists(file) && Files.readAllLines(file).stream()
                    .anyMatch(line -> line.matches("\\d\\d:\\d\\d:\\d\\d: " + text));
        }
        assertTrue(found);
    }

    @Test
    public void databaseLogKeepsOneRowPerTextAndDay() throws Exception {
        String error = "db error " + UUID.randomUUID();
        // CONCAT_WS joins level, base group and count into one string such as 3,1,1, so a single
        // poll checks all three columns.
        String row = "SELECT CONCAT_WS(',', logLevel, basegroup_id, number_of_occurances) FROM system_logs WHERE logMessage = ?";
        Log.logToFile_error(error);
        assertEquals("3,1,1", TestDatabase.poll("3,1,1", row, error));
        Log.logToFile_error(error);
        // A second identical error on the same day raises number_of_occurances to 2 instead of
        // adding a row, which the COUNT below confirms.
        assertEquals("3,1,2", TestDatabase.poll("3,1,2", row, error));
        assertEquals("1", TestDatabase.query("SELECT COUNT(*) FROM system_logs WHERE logMessage = ?", error));

        String notification = "db notification " + UUID.randomUUID();
        // The true flag sends the notification to the database as well, where it is stored with
        // level 1 rather than the error level 3.
        Log.logToFile_notification(notification, true);
        assertEquals("1,1,1", TestDatabase.poll("1,1,1", row, notification));
    }

    @Test
    public void failedInsertDoesNotHoldUpTheQueue() throws Exception {
        String before = "before " + UUID.randomUUID(), after = "after " + UUID.randomUUID();
        String row = "SELECT number_of_occurances FROM system_logs WHERE logMessage = ?";
        Log.logToFile_error(before);
        Log.logToFile_error("x".repeat(70000)); // too long for the TEXT column
        Log.logToFile_error(after);
        // Finding the later message stored shows the writer went on past the failed insert; the
        // earlier one was already written, so a single query suffices.
        assertEquals("1", TestDatabase.poll("1", row, after));
        assertEquals("1", TestDatabase.query(row, before));
    }
}
