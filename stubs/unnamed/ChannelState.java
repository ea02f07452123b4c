// Stand-in for gRPC's RetriableStream.State (renamed): copy-on-write state of a retried call.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ChannelState {
    public final boolean closed;
    public final boolean retrying;
    /** The attempts still open. */
    public final Collection attempts;
    /** The committed attempt, or null while none is committed. */
    public final Attempt current;
    public final Attempt lastAttempt;
    public final List pending;
    public final boolean cancelled;
    public final boolean draining;

    /**
     * Unlike gRPC's RetriableStream.State, whose constructor checks its arguments and state
     * invariants with Preconditions, this stub stores every argument as given, with no checks.
     */
    public ChannelState(boolean closed, boolean retrying, Collection attempts, Attempt current, Attempt lastAttempt, List pending, boolean cancelled, boolean draining) {
        this.closed = closed;
        this.retrying = retrying;
        this.attempts = attempts;
        this.current = current;
        this.lastAttempt = lastAttempt;
        this.pending = pending;
        this.cancelled = cancelled;
        this.draining = draining;
    }

    public ChannelState withAttemptClosed(Attempt attempt) {
        attempt.closed = true;
        if (!attempts.contains(attempt)) {
            return this;
        }
        ArrayList list = new ArrayList(attempts);
        list.remove(attempt);
        return new ChannelState(closed, retrying, Collections.unmodifiableCollection(list), current, lastAttempt, pending, cancelled, draining);
    }

    public ChannelState replaceAttempt(Attempt old, Attempt created) {
        ArrayList list = new ArrayList(attempts);
        list.remove(old);
        list.add(created);
        return new ChannelState(closed, retrying, Collections.unmodifiableCollection(list), current == old ? created : current, created, pending, cancelled, draining);
    }
}
