// Stand-in for the futures library's non-cancellation-propagating future: it takes the outcome of its
// source when the source is done, and cancelling it leaves the source alone.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureHolder extends ConcurrentState implements ChainableFuture, Runnable {
    public ChainableFuture source;
    public TaskFuture future;
    // The completer attached to this future (the listenable-future adapter's attachCompleter); set once.
    public FutureCompleter completer;

    @Override
    public final void run() {
        ChainableFuture from = source;
        if (from == null || isDone()) {
            return;
        }
        source = null;
        try {
            set(ConcurrentState.getResult(from));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (CancellationException e) {
            cancel(false);
        } catch (RuntimeException e) {
            setException(e);
        }
    }
}
