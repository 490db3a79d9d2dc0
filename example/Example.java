import svt.PassPro.Models.SVTWebCommand;
import svt.PassPro.helpers.Constants;
import svt.PassPro.helpers.Log;
import svt.PassPro.helpers.SettingsFile;
import svt.PassPro.mysqlDataAccessLayer.ActiveConnectionHandler;
import svt.PassPro.sqliteDataAccessLayer.ServerSettingsDAO;

/**
 * Calls the library as its callers do and prints what comes back. Needs config.ini in the folder
 * above target/classes and the database of the README.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
        System.out.println("serverPort from config.ini: " + SettingsFile.getServerPort());
        System.out.println("local database URL: " + SettingsFile.getDbUrl("local"));

        String stamp = String.valueOf(System.currentTimeMillis());
        System.out.println("example_run before update: " + SettingsFile.getSetting("example_run", "never"));
        SettingsFile.updateSetting("example_run", stamp);
        System.out.println("example_run after update: " + SettingsFile.getSetting("example_run", "never"));

        Log.logToFile_notification("Example notification " + stamp);
        Log.logToFile_error("Example error " + stamp);

        ServerSettingsDAO serverSettings = new ServerSettingsDAO();
        System.out.println("SQLite serverName: " + serverSettings.getServerName());
        serverSettings.updateSetting("serverName", "example-" + stamp);
        System.out.println("SQLite serverName after update: " + serverSettings.getServerName());

        System.out.println("openLocalDB: " + ActiveConnectionHandler.openLocalDB());
        ActiveConnectionHandler.closeDB();

        SVTWebCommand command = new SVTWebCommand(Constants.WEB_CMD_SET_LEARNING_TERMINAL);
        command.setBaseGroupId(1);
        System.out.println("web command JSON: " + command.toJSONString());

        // The log writers flush once a second; give them time before stopping them.
        Thread.sleep(3000);
        Log.stopPools();
        System.exit(0);
    }
}
