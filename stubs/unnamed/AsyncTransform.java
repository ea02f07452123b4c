// Stand-in for Guava's AbstractTransformFuture (renamed): create gives the future of the step's result over the input's
// value, run on the executor once the input is done; a step that gives a future is followed. A failed input fails it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class AsyncTransform extends ListenableResult {
    // The transform's flags: none are set here.
    public static final int FLAGS = 0;

    public static AsyncTransform create(ListenableResult input, ReloadStep step, Executor executor) {
        AsyncTransform result = new AsyncTransform();
        input.addListener(() -> {
            Object next;
            try {
                next = step.apply(input.get());
            } catch (ExecutionException e) {
                result.source.trySetException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                result.source.trySetException(e);
                return;
            }
            if (next instanceof ListenableFuture) {
                ListenableFuture future = (ListenableFuture) next;
                future.addListener(() -> {
                    try {
                        result.source.trySetResult(future.get());
                    } catch (ExecutionException e) {
                        result.source.trySetException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    } catch (Exception e) {
                        result.source.trySetException(e);
                    }
                }, Runnable::run);
            } else {
                result.source.trySetResult(next);
            }
        }, executor);
        return result;
    }
}
