// Stand-in for a renamed Play services / Firebase internal (RetryContinuation); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;

public class RetryContinuation {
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
}
