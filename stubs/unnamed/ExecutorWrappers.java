// Stand-in for executor helpers of Firebase components and Guava futures: a sequential view of an executor (tasks run
// one at a time, in order), and an executor that passes work on as given.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ExecutorWrappers {
    public static Executor wrap(Executor executor) {
        return new Executor() {
            final ArrayDeque<Runnable> queue = new ArrayDeque<>();
            boolean running;

            @Override
            public synchronized void execute(Runnable task) {
                queue.add(task);
                if (!running) {
                    running = true;
                    executor.execute(this::drain);
                }
            }

            void drain() {
                while (true) {
                    Runnable next;
                    synchronized (this) {
                        next = queue.poll();
                        if (next == null) {
                            running = false;
                            return;
                        }
                    }
                    next.run();
                }
            }
        };
    }

    // Runs the listener's work on the task executor's thread pool (the future it belongs to is given for its
    // failure; rejection does not happen with an unbounded pool).
    public static Executor propagating(Object executor, Object future) {
        return executor instanceof Executor ? (Executor) executor : Runnable::run;
    }
}
