// Stand-in for a renamed library class that MultiTypeHolder4 and TaskRunnable6 use.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Date;

public class RefreshTask implements Runnable {
    public RefreshTask(ComponentInstance p0, Date p1, long p2, Stopwatch p3, TaskCompletionSource p4) {
    }

    public void refresh() {
    }

    @Override
    public void run() {
    }
}
