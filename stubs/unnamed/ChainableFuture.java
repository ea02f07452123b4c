// Stand-in for the futures library's ListenableFuture: a future that runs listeners when it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ChainableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
