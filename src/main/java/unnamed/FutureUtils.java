/*
 * Helpers for futures that are already finished or that need wrapping.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // Precondition: the future must already be done, so get below returns without waiting.
        Checks.requireState(future.isDone(), "Future was expected to be done: %s", future);
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException unused) {
                // Interrupts are absorbed and get is retried; the thread's interrupt flag is
                // restored before returning or rethrowing.
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ChainableFuture toCompletable(ChainableFuture future) {
        if (future.isDone()) {
            return future;
        }
        // An unfinished future is wrapped in a holder that listens to it through the inline
        // executor.
        FutureHolder holder = new FutureHolder();
        holder.source = future;
        future.addListener(holder, InlineExecutor.INSTANCE);
        return holder;
    }
}
