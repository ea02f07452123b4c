/*
 * Stream tracer that counts finished calls on the stream state it shares with the operator. It
 * counts a call only when the outcome holds an error or failure: an OK status increments the value
 * counter, and any other status increments the extra counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResponseCounter extends ClientStreamTracer {
    public final ChainedOperator state;

    public ResponseCounter(ChainedOperator state) {
        this.state = state;
    }

    @Override
    public void t(OperationStatus status) {
        StreamState2 streamState = this.state.source;
        boolean ok = status.isOk();
        StreamOutcome outcome = streamState.outcome;
        if(outcome.error == null && outcome.failure == null) {
            return;
        }
        OfferHandler offerHandler = streamState.counters;
        if(ok) {
            ((AtomicLong)offerHandler.value).getAndIncrement();
            return;
        }
        ((AtomicLong)offerHandler.extra).getAndIncrement();
    }
}
