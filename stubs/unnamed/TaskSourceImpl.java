// Stand-in for the Firebase installations client (renamed): holds the task of this installation's id.
package unnamed;

import com.google.android.gms.tasks.Task;

public class TaskSourceImpl implements TaskSourceHolder {
    public final Task task;

    public TaskSourceImpl(Task task) {
        this.task = task;
    }

    @Override
    public Task getTask() {
        return task;
    }
}
