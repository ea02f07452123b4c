// Stand-in for gRPC's retriable stream state (renamed): the buffered calls, the drained and active (hedged) substreams,
// the winning substream, whether the call was cancelled or passes straight through, whether hedging is frozen and how
// many hedging attempts were made. Each change makes a new state.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class RetryState {
    public final boolean hedgingFrozen;

    public final ArrayList buffer;

    public final Collection drainedSubstreams;

    public final Collection activeHedges;

    public final WriterContext winningSubstream;

    public final boolean cancelled;

    public final boolean passThrough;

    public final int hedgingAttemptCount;

    public RetryState(ArrayList buffer, Collection drainedSubstreams, Collection activeHedges, WriterContext winningSubstream,
                      boolean cancelled, boolean passThrough, boolean hedgingFrozen, int hedgingAttemptCount) {
        this.buffer = buffer;
        this.drainedSubstreams = drainedSubstreams;
        this.activeHedges = activeHedges;
        this.winningSubstream = winningSubstream;
        this.cancelled = cancelled;
        this.passThrough = passThrough;
        this.hedgingFrozen = hedgingFrozen;
        this.hedgingAttemptCount = hedgingAttemptCount;
    }

    // The state with one more active hedge (and one more hedging attempt).
    public RetryState addActiveHedge(WriterContext substream) {
        ArrayList hedges = new ArrayList(activeHedges);
        hedges.add(substream);
        return new RetryState(buffer, drainedSubstreams, Collections.unmodifiableCollection(hedges), winningSubstream,
                cancelled, passThrough, hedgingFrozen, hedgingAttemptCount + 1);
    }
}
