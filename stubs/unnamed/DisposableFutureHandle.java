// Stand-in for the coroutine runtime's handle over a scheduled future: disposing it cancels the future.
package unnamed;

import java.util.concurrent.Future;

public final class DisposableFutureHandle implements DisposableHandle {
    public final Future<?> future;

    public DisposableFutureHandle(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + "]";
    }
}
