// Stand-in for kotlinx.coroutines' CompletableDeferred: a value to come.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CompletableDeferred {
    public final CompletableFuture<Object> value = new CompletableFuture<>();

    public boolean complete(Object result) {
        return value.complete(result);
    }

    public boolean completeExceptionally(Throwable error) {
        return value.completeExceptionally(error);
    }
}
