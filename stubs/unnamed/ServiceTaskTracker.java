// Stand-in for a renamed library class that TaskCompleteCallback uses.
package unnamed;

import java.util.ArrayList;

public class ServiceTaskTracker {
    public Object lock;

    public ArrayList pendingTasks;
}
