// Stand-in for a renamed library class that MultiTaskHandler2 uses.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallbackBinder {
    public TaskCallbackBinder(TaskCompletionSource p0, byte p1) {
    }
}
