/*
 * Turns pending tasks into handles by wrapping each in a ScheduledTask, recording it in a task
 * group and submitting it to the executor. After a cancel, whether called directly or caused by a
 * refused submission, every recorded task is disposed and later calls return the empty handle
 * without scheduling.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorScheduler extends Converter {
    public final ScheduledExecutorService executor;
    public final TaskGroup taskQueue;
    /**
     * Volatile so a cancel on one thread is seen by convert on others.
     */
    public volatile boolean cancelled;

    public ExecutorScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
        this.taskQueue = new TaskGroup((byte) 0);
    }

    @Override
    public final TaskHandle convert(PendingTask task) {
        final EmptyHandle disposed = EmptyHandle.INSTANCE;
        if (cancelled) {
            return disposed;
        }

        ScheduledTask delayed = new ScheduledTask(task, this.taskQueue);
        // Recorded before submission, so the task is already in the group that cancel disposes.
        this.taskQueue.add(delayed);

        try {
            delayed.setFuture(executor.submit((Callable)delayed));
            return delayed;
        } catch (RejectedExecutionException rejected) {
            cancel();
            ErrorReporter.report(rejected);
            return disposed;
        }
    }

    @Override
    public final void cancel() {
        // Repeated calls do nothing.
        if (cancelled) {
            return;
        }
        cancelled = true;
        taskQueue.disposeAll();
    }
}
