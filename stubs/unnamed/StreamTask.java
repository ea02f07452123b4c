// Stand-in for the runnables that gRPC's retriable stream hands to its serial executor, for one
// attempt's listener (a TaggedHolder: attempt = primary, call = secondary). Kind 0: the last attempt
// in flight has ended, so the call closes with the status it was closed with. Kind 1: a retry
// starts the next attempt.
package unnamed;

public class StreamTask implements Runnable {
    public final TaggedHolder listener;
    public final byte kind;

    public StreamTask(TaggedHolder listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChannelCore call = (ChannelCore) listener.secondary;
        if (kind == 0) {
            call.closeWithStatus(call.closedStatus, null, call.closedMetadata);
            return;
        }
        Attempt next = call.createAttempt(((Attempt) listener.primary).index + 1, false, false);
        if (next != null) {
            call.callbackExecutor.execute(new TaggedRunnable(listener, next, (byte) 17));
        }
    }
}
