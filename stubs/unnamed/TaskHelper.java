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

    // As the database builder's migrations (kind 1): each migration by its start version, then its end version.
    public final java.util.HashMap<Integer, java.util.TreeMap<Integer, SizedOperation>> migrations = new java.util.HashMap<>();

    public void add(SizedOperation[] operations) {
        for (SizedOperation operation : operations) {
            migrations.computeIfAbsent((int) operation.sizeX, start -> new java.util.TreeMap<>()).put((int) operation.sizeY, operation);
        }
    }
}
