// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for a task's result (at most 4 seconds).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object awaitResult(Task task) throws Exception {
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}
