// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

import java.util.ArrayList;

public class PendingTaskTracker {
    public Object lock;

    public ArrayList pendingTasks;
}
