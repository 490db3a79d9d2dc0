/*
 * Immutable pair of a worker group id and name, set once in the constructor and only read
 * afterwards through the two getters.
 */
package svt.PassPro.Models;

/**
 *
 * WorkerGroup model object
 */
public class WorkerGroup {

    private final int workerGroupId;
    private final String workerGroupName;

    public WorkerGroup(int workerGroupId, String workerGroupName) {
        this.workerGroupId = workerGroupId;
        this.workerGroupName = workerGroupName;
    }

    public int getWorkerGroupId() {
        return workerGroupId;
    }

    public String getWorkerGroupName() {
        return workerGroupName;
    }
}
