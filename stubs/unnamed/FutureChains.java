// Stand-in for the camera library's future helpers (Futures.propagate): a source's result, or its future's outcome,
// is handed to a completer.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    /**
     * When the source holds a future, its outcome (value, failure or, with cancelTogether, its
     * cancellation) reaches the completer on the executor; a plain value is set at once.
     */
    public static void propagate(final boolean cancelTogether, SurfaceRequestRef source, final FutureCompleter completer, Executor executor) {
        Object value = source.result;
        if (!(value instanceof ListenableFuture)) {
            completer.set(value);
            return;
        }
        final ListenableFuture future = (ListenableFuture) value;
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled()) {
                    if (cancelTogether) {
                        completer.cancel();
                    }
                    return;
                }
                try {
                    completer.set(future.get());
                } catch (ExecutionException e) {
                    completer.setException(e.getCause() != null ? e.getCause() : e);
                } catch (Throwable t) {
                    completer.setException(t);
                }
            }
        }, executor);
    }
}
