/*
 * Immutable holder for one terminal group: an id, a name, a path string and a main-entry flag, all
 * set once in the constructor and only read back through getters.
 */
package svt.PassPro.Models;

/**
 *
 * TerminalGroup model object
 */
public class TerminalGroup {

    private final int terminalGroupId;
    private final String terminalGroupName;
    private final String path;
    /**
     * Boxed Boolean, so a null given to the constructor is kept and returned by isMainEntry();
     * unboxing that null into a boolean throws NullPointerException.
     */
    private final Boolean mainEntry;

    public TerminalGroup(int terminalGroupId, String terminalGroupName, String path, Boolean mainEntry) {
        this.terminalGroupId = terminalGroupId;
        this.terminalGroupName = terminalGroupName;
        this.path = path;
        this.mainEntry = mainEntry;
    }

    public int getTerminalGroupId() {
        return terminalGroupId;
    }

    public String getTerminalGroupName() {
        return terminalGroupName;
    }

    public String getPath() {
        return path;
    }

    public Boolean isMainEntry() {
        return mainEntry;
    }
}
