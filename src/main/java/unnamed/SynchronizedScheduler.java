/*
 * Wraps a single replaceable ScheduledThreadPoolExecutor so callers can schedule, submit and shut
 * down work through one object, and every delegated call is made while holding lock.
 * updatePoolSize swaps in a new executor when the current one has been shut down, then sets its
 * core pool size from the animator's item count, so the scheduler can be reused after a shutdown.
 * close shuts down and waits until termination.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SynchronizedScheduler implements Executor, ScheduledExecutorService, AutoCloseable {

    /**
     * Shared by every instance, so all executors created here take their threads from one factory.
     */
    public static final SchedulerThreadFactory threadFactory = new SchedulerThreadFactory((byte) 0);

    /**
     * Guards reads and writes of executor, so no delegated call reaches an executor while
     * updatePoolSize is replacing it.
     */
    public final Object lock = new Object();

    /**
     * Not final, because updatePoolSize replaces it after shutdown; outside the constructor it is
     * only read under lock.
     */
    public ScheduledThreadPoolExecutor executor;

    public SynchronizedScheduler() {
        // Starts with one core thread; a keep-alive of zero lets idle threads above the core size
        // end at once, and rejected tasks go to SchedulerRejectionHandler.
        ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1, threadFactory);
        e.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
        e.setRejectedExecutionHandler(new SchedulerRejectionHandler());
        executor = e;
    }

    public final void updatePoolSize(TabAnimator animator) {
        animator.getClass();
        final ScheduledThreadPoolExecutor ste;
        synchronized (lock) {
            // a shut down executor is replaced by a fresh one
            if (executor.isShutdown()) {
                ScheduledThreadPoolExecutor e = new ScheduledThreadPoolExecutor(1, threadFactory);
                e.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
                e.setRejectedExecutionHandler(new SchedulerRejectionHandler());
                executor = e;
            }
            ste = executor;
        }
        // The core size is set outside lock on the captured executor, and an animator with no
        // items still gets one thread: 0 items gives max(1, 0) = 1.
        ste.setCorePoolSize(Math.max(1, animator.getItems().size()));
    }

    @Override
    public final boolean isShutdown() {
        synchronized (lock) {
            return executor.isShutdown();
        }
    }
    @Override
    public final boolean isTerminated() {
        synchronized (lock) {
            return executor.isTerminated();
        }
    }
    @Override
    public final void shutdown() {
        synchronized (lock) {
            executor.shutdown();
        }
    }
    @Override
    public final List<Runnable> shutdownNow() {
        synchronized (lock) {
            // Returns the tasks that never started, as reported by the executor.
            return executor.shutdownNow();
        }
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Holds lock while waiting, so other calls on this scheduler block until the wait ends.
        synchronized (lock) {
            return executor.awaitTermination(timeout, unit);
        }
    }

    @Override
    public final void close() {
        if ((Executor) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            // An executor that has already terminated needs no shutdown or wait.
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interrupt escalates to
                // shutdownNow, and later interrupts are swallowed until the loop ends.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt flag that the catch cleared, so the caller still sees the
                // interruption.
                if (interrupted)
                    Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Makes a null command throw NullPointerException before lock is taken.
        command.getClass();
        synchronized (lock) {
            executor.execute(command);
        }
    }
    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        synchronized (lock) {
            return executor.schedule(command, delay, unit);
        }
    }
    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        synchronized (lock) {
            return executor.schedule(callable, delay, unit);
        }
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        synchronized (lock) {
            return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
        }
    }
    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        synchronized (lock) {
            return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
        }
    }

    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        synchronized (lock) {
            return executor.submit(task);
        }
    }
    @Override
    public final Future<?> submit(Runnable task) {
        synchronized (lock) {
            return executor.submit(task);
        }
    }
    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        synchronized (lock) {
            return executor.submit(task, result);
        }
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        synchronized(lock) {
            return executor.invokeAll(tasks);
        }
    }
    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        synchronized(lock) {
            return executor.invokeAll(tasks, timeout, unit);
        }
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        synchronized(lock) {
            return executor.invokeAny(tasks);
        }
    }
    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        synchronized(lock) {
            return executor.invokeAny(tasks, timeout, unit);
        }
    }
}
