/*
 * Runs tasks on a thread pool whose size can later be fixed to a single count. Each submitted
 * Runnable is wrapped in a PriorityTask, which is both executed and returned as the Future.
 * close() shuts the pool down and blocks until it terminates.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableExecutor extends ThreadPoolExecutor implements AutoCloseable {
    @Override
    public final void close() {
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }

        boolean done = isTerminated();
        if (!done) {
            shutdown();
            // The first interrupt while waiting triggers shutdownNow, and later interrupts are
            // ignored. The loop keeps waiting until termination, then restores the thread's
            // interrupt status.
            boolean interrupted = false;
            while (!done) {
                try {
                    done = awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void setPoolSize(int poolSize) {
        // Core and maximum are set to the same value, so the pool keeps exactly poolSize threads.
        this.setCorePoolSize(poolSize);
        this.setMaximumPoolSize(poolSize);
    }

    @Override
    public final Future<?> submit(Runnable task) {
        // Each task must be a BitmapBatchItem, because any other Runnable makes this cast throw
        // ClassCastException.
        PriorityTask future = new PriorityTask((BitmapBatchItem) task);
        execute(future);
        return future;
    }

    public ResizableExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
