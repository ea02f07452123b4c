/*
 * Holds one nullable Task reference. clear drops it, and describe returns the task's toString
 * text, or an empty string when no task is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder2 extends TaskBase {


    public Task task;

    @Override
    public final void clear() {
        task = (Task) null;
    }

    @Override
    public final String describe() {
        Task task = this.task;
        if (task == null) return "";
        return task.toString();
    }
}
