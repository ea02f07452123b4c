// Stand-in for gRPC's RetriableStream.RetryCanceller (renamed): the cancel handle of a scheduled retry.
package unnamed;

import java.util.concurrent.Future;

public final class RetryCanceller {
    public final Object lock;
    public Future<?> future;
    public boolean cancelled;

    public RetryCanceller(Object lock) {
        this.lock = lock;
    }

    public void setFuture(Future<?> future) {
        synchronized (lock) {
            if (cancelled) {
                future.cancel(false);
            } else {
                this.future = future;
            }
        }
    }

    public Future<?> markCancelled() {
        synchronized (lock) {
            cancelled = true;
            return future;
        }
    }
}
