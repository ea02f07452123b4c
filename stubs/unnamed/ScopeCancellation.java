// Stand-in for the coroutine library's job cancel helper (cancel with a default cause).
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScopeCancellation {
    public static void cancel(CancellableScope scope, CancellationException cause) {
        scope.cancel(cause);
    }
}
