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

    // The value of a future that is done, waiting through interrupts.
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
