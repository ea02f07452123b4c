/*
 * Worker backed by a one-thread ScheduledExecutorService. schedule wraps each Runnable in a
 * ScheduledTask, optionally registers it with a parent TaskContainer, submits it at once and
 * attaches the resulting Future. A volatile shutdown flag stops new work, and shutdownNow tears
 * down the executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledExecutorScheduler extends SchedulerWorker {
    public final ScheduledExecutorService executor;

    // 置位后 schedule 直接返回 EmptyQueue.INSTANCE，不再提交任务。
    public volatile boolean shutdown;

    public ScheduledExecutorScheduler(PoolThreadFactory threadFactory) {
        boolean purgeEnabled = SchedulerPoolFactory.purgeEnabled;
        ScheduledExecutorService executorService = Executors
                .newScheduledThreadPool(1, threadFactory);
        // With purging enabled, the executor is recorded in the shared pools map under itself.
        if (SchedulerPoolFactory.purgeEnabled &&
                executorService instanceof ScheduledThreadPoolExecutor) {
            SchedulerPoolFactory.pools.put((ScheduledThreadPoolExecutor) executorService, executorService);
        }
        this.executor = (executorService);
    }

    @Override
    public final void shutdown() {
        if (!shutdown) {
            shutdown = true;
            // shutdownNow interrupts running tasks and drops queued ones.
            executor.shutdownNow();
        }
    }

    @Override
    public final Disposable2 schedule(Runnable command, TimeUnit unit) {
        if (shutdown) {
            return EmptyQueue.INSTANCE;
        }
        return scheduleActual(command, unit, null);
    }

    @Override
    public final void execute(WorkerTask runnable) {
        // execute passes a null unit and no parent.
        schedule(runnable, null);
    }

    public final ScheduledTask scheduleActual(
            Runnable decoratedRun, TimeUnit unit, TaskContainer parent) {
        ScheduledTask sr = new ScheduledTask(decoratedRun, parent);

        if (parent != null) {
            // When the parent refuses the task, the task is returned unsubmitted and without a
            // Future.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        try {
            Future f;
            // The task is submitted as a Callable, so the Future carries its result or failure;
            // setFuture stores that Future on the task.
            f = executor.submit((Callable) sr);

            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection the task is removed from its parent again, the error goes to
            // ErrorHooks, and the task is still returned without a Future.
            if (parent != null) {
                parent.delete(sr);
            }
            ErrorHooks.onError(ex);
        }

        return sr;
    }

}
