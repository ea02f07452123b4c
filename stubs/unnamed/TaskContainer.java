// Stand-in for the renamed composite of scheduled tasks of the reactive library: tasks are added until it is disposed.
package unnamed;

import java.util.HashSet;

public class TaskContainer {
    public final HashSet<ScheduledTask> tasks = new HashSet<>();
    public boolean disposed;

    public synchronized boolean add(ScheduledTask task) {
        if (disposed) {
            return false;
        }
        return tasks.add(task);
    }

    public synchronized boolean delete(ScheduledTask task) {
        return tasks.remove(task);
    }
}
