// Stand-in for the RPC library's synchronization context: runs the tasks handed to it one at a time, in order, on
// the thread that hands them in (a task handed in while another runs waits for it).
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean draining;

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            this.queue.add(task);
            if (this.draining) return;
            this.draining = true;
        }
        while (true) {
            Runnable next;
            synchronized (this) {
                next = this.queue.poll();
                if (next == null) {
                    this.draining = false;
                    return;
                }
            }
            next.run();
        }
    }
}
