// Stand-in for a renamed Play services / Firebase internal (RetryContinuation); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class RetryContinuation implements Continuation<java.util.List<Task<?>>, Task<Object>> {
    public CrashSession session;
    public Task firstTask;
    public Task secondTask;
    public long j;
    public int i2;

    public RetryContinuation(CrashSession session, Task firstTask, Task secondTask, long j, int i2) {
        this.session = session;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.j = j;
        this.i2 = i2;
    }

    // Once both tasks have finished, the attempt's own task is the result.
    @Override
    public Task<Object> then(Task<java.util.List<Task<?>>> both) {
        return firstTask;
    }
}
