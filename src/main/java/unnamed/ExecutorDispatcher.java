/*
 * Adapts a plain Executor to the coroutine dispatcher and delay interfaces. dispatch runs blocks
 * on the executor. invokeOnTimeout and scheduleResumeAfterDelay use the executor as a scheduler
 * only when it is a ScheduledExecutorService, and otherwise hand the work to DefaultExecutor.
 * Whenever the executor rejects a task, the job stored in the task context under
 * AppRatingHelper.KEY is cancelled with a CancellationException whose cause is the rejection, and
 * the work moves to a fallback so it still runs. Equality and hashing depend only on the identity
 * of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super();
        this.executor = executor;

        Method removeOnCancel = ReflectionHelper.removeOnCancelMethod;
        // Invokes the reflected method on a scheduled pool, ignoring any failure
        try {
            ScheduledThreadPoolExecutor scheduledPool;
            // The reflected method is called with true only on a ScheduledThreadPoolExecutor.
            // Other executors, a null method or any throwable from invoke leave construction
            // unaffected.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledPool = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledPool = null;
            }
            if (scheduledPool != null) {

                Method method = ReflectionHelper.removeOnCancelMethod;
                if (method != null) {
                    method.invoke(scheduledPool, true);
                }

            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService service;
        // Only an ExecutorService can be shut down, so for any other executor close does nothing.
        // Shutdown still lets tasks already submitted finish.
        if (executor instanceof ExecutorService) {
            service = (ExecutorService) executor;
        } else {
            service = null;
        }

        if (service != null) {
            service.shutdown();
        }

    }

    @Override
    public boolean equals(Object other) {
        // Two dispatchers are equal when they wrap the very same executor object. This matches
        // hashCode, which uses identityHashCode rather than the executor's own hashCode.
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, TaskContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduler;
        if (executor instanceof ScheduledExecutorService) {
            scheduler = (ScheduledExecutorService) executor;
        } else {
            scheduler = null;
        }

        ScheduledFuture future;
        if (scheduler != null) {
            try {
                future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // On rejection the job is cancelled and the future is set to null. The return
                // below then falls back to DefaultExecutor, so the timeout block is still
                // scheduled.
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                AsyncJob job = (AsyncJob) context.get(AppRatingHelper.KEY);
                if (job != null) {
                    job.cancel(cancellation);
                }
                future = null;
            }
        } else {
            future = null;
        }

        return future != null ? new DisposableFutureHandle(future) : DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduler;
        if (executor instanceof ScheduledExecutorService) {
            scheduler = (ScheduledExecutorService) executor;
        } else {
            scheduler = null;
        }

        ScheduledFuture future;
        if (scheduler != null) {
            TaggedRunnable resumeTask = new TaggedRunnable((byte) 15, this, continuation, false);
            TaskContext context = continuation.context;
            try {
                future = scheduler.schedule((Runnable) resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                AsyncJob job = (AsyncJob) context.get(AppRatingHelper.KEY);
                if (job != null) {
                    job.cancel(cancellation);
                }

                future = null;
            }
        } else {
            future = null;
        }

        if (future != null) {
            // A scheduled future gets a cancellation handler built around it on the continuation.
            // Without a future, including after a rejection, the whole delay is left to
            // DefaultExecutor.
            continuation.invokeOnCancellation(new CancelHandlerWrapper(future, (byte) 0));
        } else {
            DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }

    }

    @Override
    public void dispatch(TaskContext context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            AsyncJob job = (AsyncJob) context.get(AppRatingHelper.KEY);
            if (job != null) {
                job.cancel(cancellation);
            }

            // After the job is cancelled, the block is still handed to SharedDispatchers.DEFAULT,
            // so a rejected dispatch is rerouted rather than dropped.
            TaskDispatcher handler = SharedDispatchers.DEFAULT;
            handler.dispatch(context, block);
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public String toString() {
        // The string form is the executor's own, so any printed dispatcher shows the wrapped
        // executor.
        return this.executor.toString();
    }
}
