// Stand-in for gRPC's scheduled retry (kind 18): after the backoff, unless the retry was cancelled
// meanwhile, the next attempt starts.
package unnamed;

public final class ScheduledRetry implements Runnable {
    public final TaggedHolder listener;
    public final RetryCanceller canceller;
    public final Attempt next;
    public final byte kind;

    public ScheduledRetry(TaggedHolder listener, RetryCanceller canceller, Attempt next, byte kind) {
        this.listener = listener;
        this.canceller = canceller;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (canceller.lock) {
            if (canceller.cancelled) {
                return;
            }
        }
        ((ChannelCore) listener.secondary).callbackExecutor.execute(new TaggedRunnable(listener, next, (byte) 17));
    }
}
