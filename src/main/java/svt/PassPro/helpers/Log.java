package svt.PassPro.helpers;

import activemodels.SystemLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import svt.PassPro.mysqlDataAccessLayer.ActiveConnectionHandler;
import svt.PassPro.mysqlDataAccessLayer.DatabaseConnectionHelper;

/**
 * Sistem pentru log-uri / mesage debug
 */
public class Log {
    private static List<LogMessage> logMessages = Collections.synchronizedList(new ArrayList<LogMessage>());
    private static List<LogMessage> logMessagesDBQueue = Collections.synchronizedList(new ArrayList<LogMessage>());
    private static final ScheduledExecutorService fileWriterService = Executors.newScheduledThreadPool(1);
    private static final ScheduledExecutorService dbWriterService = Executors.newScheduledThreadPool(1);
    private static final Future<?> fileWriterHandle = fileWriterService.scheduleAtFixedRate(() -> {
        if (!logMessages.isEmpty()) {
            // Synchronized lists lock on themselves, so add() callers wait while the batch is
            // written. The unlocked isEmpty() check above is only a cheap skip, and a late message
            // is picked up next tick.
            synchronized (logMessages) {
                for (LogMessage logMessage : logMessages) {
                    writeToFile(logMessage);
                }
                logMessages.clear();
            }
        }
    }, 0, 1, TimeUnit.SECONDS);

    private static final Future<?> dbWriterHandle = dbWriterService.scheduleAtFixedRate(() -> {
        if (logMessagesDBQueue.isEmpty()) {
            return;
        }
        try (    Connection con = DatabaseConnectionHelper.getInstance().getConnection()) {
            ActiveConnectionHandler.openLogsConnectionDB(con);
            if (!logMessagesDBQueue.isEmpty()) {
                // Holding the list's own lock blocks add() on the synchronized list, so no message
                // can be added while the loop below walks and empties it.
                synchronized (logMessagesDBQueue) {
                    // Each entry leaves the queue before its insert, so one that throws is dropped
                    // and the rest are taken next tick, without inserting the earlier ones again.
                    for (Iterator<LogMessage> it = logMessagesDBQueue.iterator(); it.hasNext();) {
                        LogMessage logMessage = it.next();
                        it.remove();
                        insertIntoDB(logMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure goes to the file queue, not the DB queue, so a database outage cannot
            // feed more entries into the DB queue.
            addToFileQueue(e.getMessage());
        } finally {
            // Runs on every flush attempt, including when getting or opening the connection threw.
            ActiveConnectionHandler.closeLogsConnectionDB();
        }
    }, 0, 1, TimeUnit.SECONDS);

    /**
     * Stops future flushes without waiting. Messages still queued are not written by this call.
     */
    public static void stopPools() {
        fileWriterService.shutdown();
        dbWriterService.shutdown();
    }

    /**
     * mkdir creates only the last directory level. Each message is appended as one "HH:mm:ss:
     * text" line to <caller>-yyyy-MM-dd.txt.
     */
    private static void writeToFile(LogMessage msg) {
        String path = Constants.ApplicationDirectoryPath + "logs" + File.separator;
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdir();
        }
        path = path + msg.getFileName() + ".txt";
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        String time = df.format(msg.getTime());

        try (BufferedWriter output = new BufferedWriter(new FileWriter(path, true))) {
            output.write(time + ": " + msg.getText() + "\n");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps at most one row per text, base group and current day. A repeat increments
     * number_of_occurances and sets sync_flag back to 0 instead of adding a row.
     */
    private static void insertIntoDB(LogMessage msg) {
        List<SystemLog> logs =
                SystemLog.find("LogTime LIKE ? AND logMessage = ? AND basegroup_id = ?",
                        "%" + Util.getCurrentDateString() + "%", msg.getText(), SettingsFile.getBasegroupId()).limit(1);
        if (logs == null || logs.size() <= 0) {
            SystemLog log = new SystemLog();
            log.set("LogTime", msg.getTime());
            log.set("logMessage", msg.getText());
            log.set("basegroup_id", SettingsFile.getBasegroupId());
            log.set("logLevel", msg.getCategory());
            log.set("userId", 0);
            log.set("number_of_occurances", 1);
            log.insert();
        } else {
            for (SystemLog log : logs) {
                log.setInteger("sync_flag", 0);
                log.setInteger("number_of_occurances", log.getInteger("number_of_occurances") + 1);
                log.saveIt();
            }
        }
    }

    /**
     * The log file is named after the first stack frame whose simple class name is not Log. If the
     * walk finds none or throws, "undefined" is used.
     */
    private static void addToFileQueue(String text) {
        String parent = "undefined";
        try {
            StackTraceElement[] elements = (new Exception()).getStackTrace();
            for (int i = 0; i < elements.length; i++) {
                String classesString = elements[i].getClassName();
                String[] classes = classesString.split("\\.");
                String className = classes[classes.length - 1];
                if (!Log.class.getName().endsWith("." + className)) {
                    parent = className;
                    break;
                }
            }
        } catch (Exception ex) {
            parent = "undefined";
        }
        logMessages.add(new LogMessage(parent, new Date(), text));
    }

    /**
     * Log the message to the console window if application runs in debug mode
     *
     * @param errMsg the error message
     */
    public static void logToConsole(String errMsg) {
        if (Constants.isDebug) {
            System.out.println(errMsg);
        }
    }

    /**
     * Log the message to the console window if forced
     *
     * @param errMsg the error message
     */
    public static void logToConsole(String errMsg, Boolean force) {
        // A null force throws NullPointerException on unboxing.
        if (force) {
            System.out.println(errMsg);
        }
    }

    /**
     * Log the message to file, and to the console window if application runs in debug mode
     *
     * @param errMsg the error message
     */
    public static void logToFile_notification(String errMsg) {
        if (Constants.isDebug) {
            logToConsole("MSG: " + errMsg);
        }
        addToFileQueue(errMsg);
    }

    public static void logToFile_notification(String errMsg, Boolean toDB) {
        logToFile_notification(errMsg);
        if (toDB) {
            // DB entries always use "undefined" as file name. Category 1 marks a notification.
            logMessagesDBQueue.add(new LogMessage("undefined", new Date(), errMsg, 1));
        }
    }

    /**
     * Log the message to file and database, and to the console window if application runs in debug mode
     *
     * @param errMsg the error message
     */
    public static void logToFile_error(String errMsg) {
        if (Constants.isDebug) {
            logToConsole("ERR: " + errMsg);
        }
        addToFileQueue(errMsg);
        // Errors always go to both the file queue and the DB queue, with category 3.
        logMessagesDBQueue.add(new LogMessage("undefined", new Date(), errMsg, 3));
    }
}
