// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

public class PendingTaskTracker {
    public Object lock;

    public Object pendingTasks;
}
