/*
 * Small helpers for parsing time-of-day strings into seconds or minutes, getting today's date
 * formatted for MySQL, and saving image bytes under a random file name.
 */
package svt.PassPro.helpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.UUID;

public class Util {

    /**
     * Parses with the MySQL time pattern and returns seconds since midnight, so "01:30:00" read as
     * hours:minutes:seconds gives 5400.
     */
    public static long parseMySQLTimeStringToSeconds(String mysqlTimeString) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(Constants.mysqlTimeFormat);
        return LocalTime.parse(mysqlTimeString, formatter).toSecondOfDay();
    }

    /**
     * @param mysqlTimeString time in format HH:mm:ss
     * @return minutes
     */
    public static int parseMySQLTimeStringToMinutes(String mysqlTimeString) {
        // Whole minutes, rounded down: 5400 / 60 gives 90, and "01:30:59" also gives 90.
        return (int) parseMySQLTimeStringToSeconds(mysqlTimeString) / 60;
    }

    /**
     * The time fields are zeroed, so if the pattern includes a time, it always shows midnight. Log
     * matches stored log times against this string with LIKE.
     */
    public static String getCurrentDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat formatter = new SimpleDateFormat(Constants.mysqlDateFormat);
        return formatter.format(calendar.getTime());
    }

    /**
     * basePath is joined to the name without a separator, so it must end with one. The random UUID
     * name keeps saves from overwriting each other.
     */
    public static String saveBlobToFile(String basePath, byte[] blob) {
        InputStream is = new ByteArrayInputStream(blob);
        String fileName = UUID.randomUUID().toString() + ".jpeg";
        String newPath = basePath + fileName;
        try {
            Files.copy(is, Paths.get(newPath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            Log.logToFile_notification(ex.getMessage());
            return null;
        }
        // The relative path is returned regardless of basePath; null when the copy failed.
        return "uploadImages" + File.separator + fileName;
    }

}
