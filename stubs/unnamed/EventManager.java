// Stand-in for the event dispatcher's state: the tasks that wait until the queued events are dispatched.
package unnamed;

import java.util.ArrayList;

public final class EventManager {
    public final ArrayList<QueuedTask> pendingTasks = new ArrayList<>();
}
