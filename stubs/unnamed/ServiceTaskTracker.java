// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

public class ServiceTaskTracker {
    public Object lock;

    public Object pendingTasks;
}
