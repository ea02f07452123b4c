// Stand-in for a renamed library interface of objects that start a load and return its Play services Task (the remote
// config fetch source). Implementers without a load of their own answer with a failed task.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface TaskSource {
    default Task load() {
        return Tasks.forException(new UnsupportedOperationException(getClass().getName() + " loads nothing"));
    }
}
