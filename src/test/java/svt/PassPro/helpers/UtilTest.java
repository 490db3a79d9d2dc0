/*
 * Checks the small helpers: parsing MySQL time strings, today's date string, writing a byte blob
 * to a new file, and clamping a number to a range.
 */
package svt.PassPro.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void timeHelpers() {
        // 01:30:15 is 3600 + 1800 + 15 = 5415 seconds, and 60 + 30 = 90 whole minutes with the
        // seconds dropped; an hour of 25 is rejected by the time parser.
        assertEquals(5415, Util.parseMySQLTimeStringToSeconds("01:30:15"));
        assertEquals(90, Util.parseMySQLTimeStringToMinutes("01:30:15"));
        assertThrows(DateTimeParseException.class, () -> Util.parseMySQLTimeStringToSeconds("25:00:00"));
        assertEquals(LocalDate.now().toString(), Util.getCurrentDateString());
    }

    @Test
    public void saveBlobToFileWritesANewFile() throws Exception {
        byte[] blob = {1, 2, 3};
        // The directory is passed with a trailing separator; the returned path is relative,
        // uploadImages plus the generated name, not the temporary folder path.
        String path = Util.saveBlobToFile(tmp.getRoot().getPath() + File.separator, blob);
        File[] files = tmp.getRoot().listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(blob, Files.readAllBytes(files[0].toPath()));
        assertEquals("uploadImages" + File.separator + files[0].getName(), path);
    }

    @Test
    public void limitValueClampsToTheRange() {
        // A value below the range gives the minimum, one inside gives itself, and one above gives
        // the maximum.
        assertEquals(10, NumberHelpers.limit_value(5, 10, 20));
        assertEquals(15, NumberHelpers.limit_value(15, 10, 20));
        assertEquals(20, NumberHelpers.limit_value(25, 10, 20));
    }
}
