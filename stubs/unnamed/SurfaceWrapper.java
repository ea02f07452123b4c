// Stand-in for CameraX's Futures helpers: immediate futures, futures whose cancellation does not
// reach the source, and the value of a done future.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class SurfaceWrapper {
    private SurfaceWrapper() {
    }

    // A future of the value; a future given as the value is followed without passing cancellation back.
    public static LessonResult wrap(Object value) {
        final ResolvingFuture result = new ResolvingFuture();
        if (value instanceof LessonResult) {
            final LessonResult source = (LessonResult) value;
            source.addListener(() -> {
                try {
                    result.set(getDone(source));
                } catch (ExecutionException e) {
                    result.setException(e.getCause());
                } catch (RuntimeException e) {
                    result.setException(e);
                }
            }, Runnable::run);
        } else {
            result.set(value);
        }
        return result;
    }

    // CameraX's Futures.transformAsync: once the input is done, its value goes through the step on the executor, and
    // the step's future completes the result; a failure or cancellation of either ends the result the same way.
    public static ResolverFuture transform(ChainableFuture input, AsyncStep step, java.util.concurrent.Executor executor) {
        ResolverFuture result = new ResolverFuture();
        FutureCompleter completer = result.completer;
        input.addListener(() -> {
            if (input.isCancelled()) {
                completer.cancel();
                return;
            }
            ChainableFuture next;
            try {
                next = step.applyAsync(getDone(input));
            } catch (ExecutionException e) {
                completer.completeExceptionally(e.getCause());
                return;
            } catch (Exception e) {
                completer.completeExceptionally(e);
                return;
            }
            next.addListener(() -> {
                if (next.isCancelled()) {
                    completer.cancel();
                    return;
                }
                try {
                    completer.set(getDone(next));
                } catch (ExecutionException e) {
                    completer.completeExceptionally(e.getCause());
                } catch (RuntimeException e) {
                    completer.completeExceptionally(e);
                }
            }, Runnable::run);
        }, executor);
        return result;
    }

    // The value of a future that is done, waiting through interrupts.
    public static Object getDone(Future future) throws ExecutionException {
        return FutureUtils.getUninterruptibly(future);
    }
}
