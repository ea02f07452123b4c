// Stand-in for a renamed library internal (TaskHelper); only the members the code calls. As a task continuation,
// kind 21 is the messaging library's mapping of a delivered intent to its result code -1 (handled, no broadcast
// result); other kinds pass the task's result on.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class TaskHelper implements Continuation {
    public byte kind;

    public TaskHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (kind == 21) {
            return -1;
        }
        return task.getResult();
    }
}
