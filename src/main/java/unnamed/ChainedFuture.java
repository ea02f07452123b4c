/*
 * Chains two asynchronous steps: when the input future completes, run() applies a function to its
 * value to get a second future and hands that future to a listener on TaskExecutor2. Cancellation
 * travels through shared fields: cancel() stores its interrupt flag in a one-slot queue and
 * cancels whichever of inputFuture and nextFuture exist, while run() reads that flag if it creates
 * the next future after cancellation. doneLatch opens when run() ends by any path, and both get
 * methods wait on input, latch and next future in that order.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends ResolverFuture implements Runnable {
    /**
     * volatile because run() sets it while cancel() and get() may read it from other threads.
     */
    public volatile LessonResult nextFuture;
    /**
     * Capacity one: carries the mayInterruptIfRunning flag from cancel() to run() for a next
     * future created after cancellation.
     */
    public final LinkedBlockingQueue cancelSignal = new LinkedBlockingQueue<>(1);
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public ValueMapper function;
    public LessonResult inputFuture;

    public ChainedFuture(ValueMapper function, LessonResult inputFuture) {
        this.function = function;
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Blocks until the queue yields a value, retrying take() after each interrupt and setting the
     * thread's interrupt flag again once it returns or throws, so interrupts are delayed but not
     * lost.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while (true) {
            Object value;
            try {
                value = queue.take();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    @Override // unnamed.ResolverFuture, java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a successful cancel of delegate publishes the flag and cancels the linked futures;
        // otherwise nothing else is touched.
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            boolean interrupted = false;
            Boolean value = mayInterruptIfRunning;
            while (true) {
                try {
                    this.cancelSignal.put(value);
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                break;
            }
            LessonResult lessonResult = this.inputFuture;
            if (lessonResult != null) {
                lessonResult.cancel(mayInterruptIfRunning);
            }
            LessonResult lessonResult2 = this.nextFuture;
            if (lessonResult2 != null) {
                lessonResult2.cancel(mayInterruptIfRunning);
            }
        }
        return cancelled;
    }

    @Override // unnamed.ResolverFuture, java.util.concurrent.Future
    public final Object get() throws InterruptedException, ExecutionException {
        // Once delegate is done the chain is skipped. Otherwise waiting follows the chain: input
        // first, then the latch that run() opens, then the next future, and only then
        // delegate.get(); the input's value is discarded here.
        if (!this.delegate.isDone()) {
            LessonResult lessonResult = this.inputFuture;
            if (lessonResult != null) {
                lessonResult.get();
            }
            this.doneLatch.await();
            LessonResult lessonResult2 = this.nextFuture;
            if (lessonResult2 != null) {
                lessonResult2.get();
            }
        }
        return this.delegate.get();
    }

    @Override // unnamed.ResolverFuture, java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long nanoRemaining = timeout;
        if (!this.delegate.isDone()) {
            TimeUnit nanoUnit = TimeUnit.NANOSECONDS;
            if (unit != nanoUnit) {
                // Converts once to nanoseconds so each stage's elapsed time can be subtracted: a 2
                // s budget becomes 2,000,000,000 ns, and if the input takes 0.5 s the latch and
                // next future share the remaining 1,500,000,000 ns.
                nanoRemaining = nanoUnit.convert(nanoRemaining, unit);
                unit = nanoUnit;
            }
            LessonResult lessonResult2 = this.inputFuture;
            if (lessonResult2 != null) {
                long overallStart = System.nanoTime();
                lessonResult2.get(nanoRemaining, unit);
                nanoRemaining -= Math.max(0L, System.nanoTime() - overallStart);
            }
            long overallStart2 = System.nanoTime();
            // A latch that does not open in the remaining time raises TimeoutException, whatever
            // delegate would do later.
            if (this.doneLatch.await(nanoRemaining, unit)) {
                nanoRemaining -= Math.max(0L, System.nanoTime() - overallStart2);
                LessonResult lessonResult3 = this.nextFuture;
                if (lessonResult3 != null) {
                    lessonResult3.get(nanoRemaining, unit);
                }
            } else {
                throw new TimeoutException();
            }
        }
        return this.delegate.get(nanoRemaining, unit);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object input;
            try {
                // A cancelled input cancels this future without interrupting; a failed input
                // passes its cause to the completer, and the function is never applied.
                input = SurfaceWrapper.getDone(this.inputFuture);
            } catch (CancellationException e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                FutureCompleter completer = this.completer;
                if (completer != null) {
                    completer.setException(cause);
                }
                return;
            }
            LessonResult lessonResult = (LessonResult) this.function.apply(input);
            this.nextFuture = lessonResult;
            // If this future was cancelled while the function ran, the new future is cancelled
            // with the flag cancel() queued, waiting for that flag if it is not there yet, and is
            // then cleared from nextFuture.
            if (this.delegate.isCancelled()) {
                lessonResult.cancel((Boolean) takeUninterruptibly(this.cancelSignal));
                this.nextFuture = null;
            } else {
                lessonResult.addListener(new DispatchTask5((byte) 14, this, lessonResult, false), TaskExecutor2.getInstance());
            }
        } catch (UndeclaredThrowableException e) {
            // An UndeclaredThrowableException from the function is unwrapped to its cause; other
            // exceptions and Errors reach the completer as they are.
            Throwable cause = e.getCause();
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(cause);
            }
        } catch (Exception e) {
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } catch (Error e) {
            FutureCompleter completer = this.completer;
            if (completer != null) {
                completer.setException(e);
            }
        } finally {
            // Runs on every exit: drops the function and input references, then opens doneLatch so
            // waiting get calls can go on.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }
}
