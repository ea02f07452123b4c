// Stand-in for the coroutine library's limited-parallelism view of a dispatcher: blocks wait in a queue and at most
// parallelism workers at a time run them through the owner.
package unnamed;

import java.util.ArrayDeque;

public class LimitedDispatcher extends TaskDispatcher {
    public TaskDispatcher owner;
    public int parallelism;
    public String name;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitedDispatcher(TaskDispatcher owner, int parallelism, String name) {
        this.owner = owner;
        this.parallelism = parallelism;
        this.name = name;
    }

    @Override
    public void dispatch(TaskContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (running >= parallelism) {
                return;
            }
            running++;
        }
        owner.dispatch(context, () -> {
            while (true) {
                Runnable next;
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        running--;
                        return;
                    }
                }
                next.run();
            }
        });
    }

    @Override
    public String toString() {
        return name != null ? name : owner + ".limitedParallelism(" + parallelism + ")";
    }
}
