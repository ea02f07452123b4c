// Stand-in for Firebase Auth's relay after a signed-in user was reloaded (kind 1): the sign-in's result stands once the
// reload finished, or the reload's error when it failed.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompleteRelay implements OnCompleteListener {
    public final TaskCompleteCallback callback;
    public final byte kind;
    public Object result;
    public Exception error;

    public TaskCompleteRelay(TaskCompleteCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            result = callback.payload;
        } else {
            error = task.getException();
        }
    }
}
