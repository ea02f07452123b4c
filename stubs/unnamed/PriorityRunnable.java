// Stand-in for the renamed runnable that sets its thread's priority (the kind, an Android priority step) before
// running the task.
package unnamed;

import android.os.Process;

public class PriorityRunnable implements Runnable {
    public final Runnable delegate;
    public final int priority;

    public PriorityRunnable(Runnable delegate, byte priority) {
        this.delegate = delegate;
        this.priority = priority;
    }

    @Override
    public void run() {
        try {
            Process.setThreadPriority(priority);
        } catch (Throwable ignored) {
            // The priority is a hint; the task still runs.
        }
        delegate.run();
    }
}
