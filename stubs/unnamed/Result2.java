// Stand-in for a finished task's result as the continuation bridge reads it: the task and its value.
package unnamed;

import com.google.android.gms.tasks.Task;

public class Result2 {
    public final Task task;
    public final Object value;

    public Result2(Task task, Object value) {
        this.task = task;
        this.value = value;
    }
}
