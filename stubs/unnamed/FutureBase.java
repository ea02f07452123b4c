// Stand-in for the futures library's AbstractFuture under another shrunk name: a future over the fields that its
// atomic helpers swap (FutureState).
package unnamed;

import java.util.concurrent.Future;

public abstract class FutureBase extends FutureState implements Future {
    // Completes the future with the failure unless it already holds a result (the library's setException).
    public boolean reject(Throwable failure) {
        if (value != null) return false;
        value = failure;
        return true;
    }
}
