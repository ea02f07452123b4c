// Stand-in for the listener node of the futures library's AbstractFuture: a task and its executor.
package unnamed;

import java.util.concurrent.Executor;

public class Next {
    public final Runnable task;
    public final Executor executor;
    public Next next;

    public Next(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
