/*
 * Holds one queued log entry: its text, its time, its category and the name of the file it goes
 * to. The file name is fixed when the entry is built, so entries created on different days go to
 * different files.
 */
package svt.PassPro.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogMessage {
    private String fileName;
    private String text;
    private Date time;
    private int category;//1 for notifications and 3 for errors
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    public LogMessage(String fileName, Date time, String text) {
        // The day of time in yyyy-MM-dd form is added to the name, so "Foo" becomes "Foo-"
        // followed by that day, and one file is kept per name per day.
        this.fileName = fileName + "-" + df.format(time);
        this.text = text;
        this.time = time;
        this.category = 1;
    }

    public LogMessage(String fileName, Date time, String text, int category) {
        this.fileName = fileName + "-" + df.format(time);
        this.text = text;
        this.time = time;
        this.category = category;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getText() {
        return this.text;
    }

    public int getCategory() {
        return this.category;
    }

    public Date getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        return this.fileName + ": " + this.time.toString() + " (" + this.category + ") " + this.text;
    }
}
