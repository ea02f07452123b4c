// Stand-in for a renamed Play services / Firebase internal (FallbackFuture); only the members the code calls.
package unnamed;

// A future that takes its input's value, or, when the input fails, what the fallback makes of the
// failure (the fallback may fail in turn). It runs as the input's listener.
public class FallbackFuture extends ListenableResult implements Runnable {
    public final ListenableResult input;
    public final FlagConfig fallback;

    public FallbackFuture(ListenableResult input, FlagConfig fallback) {
        this.input = input;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        if (input.task.isSuccessful()) {
            source.trySetResult(input.task.getResult());
            return;
        }
        Exception failure = input.task.getException();
        try {
            source.trySetResult(fallback.apply(failure != null ? failure : new java.util.concurrent.CancellationException()));
        } catch (Exception e) {
            source.trySetException(e);
        }
    }
}
