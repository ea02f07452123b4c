// Stand-in for kotlinx.coroutines' CompletableDeferred as a frame tracker uses it: completed once
// with a value, or cancelled; tasks given to whenDone run once it is done.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CancellationException;

public final class CompletionSignal {
    public final CompletableFuture<Object> value = new CompletableFuture<>();

    public boolean complete(Object result) {
        return value.complete(result);
    }

    public boolean cancel(Throwable cause) {
        return value.completeExceptionally(cause != null ? cause : new CancellationException());
    }

    public void whenDone(Runnable task) {
        value.whenComplete((result, error) -> task.run());
    }
}
