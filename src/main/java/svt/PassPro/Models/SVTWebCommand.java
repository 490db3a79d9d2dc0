package svt.PassPro.Models;

import com.google.gson.Gson;

/**
 *
 * Webserver <-> SVTWeb communication Command object
 * Holds the command and the user information
 * It is used to be converted to JSON Format using GSON library
 */
public class SVTWebCommand {

    /**
     * Gson serializes these private fields under their Java names, so renaming one changes the
     * JSON keys. The empty constructor leaves cmd at 0.
     */
    private int cmd;
    private String user = "";
    private String hash = "";
    private int terminalId = 0;
    private int baseGroupId = 0;

    /**
     * Constructor - empty
     */
    public SVTWebCommand() {
    }

    /**
     * Constructor - with command setter
     *
     * @param cmd
     */
    public SVTWebCommand(int cmd) {
        this.cmd = cmd;
    }

    /**
     * Returns the command and the user associated value
     *
     * @return string
     */
    @Override
    public String toString() {
        // Only cmd, user and hash are printed. With defaults and cmd 64 this gives "64 from user:
        // ; using hash: ".
        return this.cmd + " from user: " + this.user + "; using hash: " + this.hash;
    }

    /**
     * Gets the command instruction
     *
     * @return cmd int value
     */
    public int getCommand() {
        return this.cmd;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public int getBaseGroupId() {
        return baseGroupId;
    }

    public void setBaseGroupId(int baseGroupId) {
        this.baseGroupId = baseGroupId;
    }

    /**
     * Converts the object to JSON Format using <b>gson</b> library
     *
     * @return json formated object
     */
    public String toJSONString() {
        Gson gson = new Gson();
        // The explicit class argument serializes this class's declared fields. The string is
        // compact JSON.
        return gson.toJsonTree(this, SVTWebCommand.class).toString();
    }
}
