// Stand-in for a coroutine job that can be cancelled with an optional cause.
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableScope {
    void cancel(CancellationException cause);
}
