/*
 * Stores the arguments of one load-failure notification. accept casts the given listener to
 * LoadEventListener and calls onLoadFailed with both parts of the DispatchTarget, the IdGenerator,
 * the LoadDetails, the IOException and the cancelled flag.
 */
package unnamed;

import java.io.IOException;

public final class FinishCallback implements EventConsumer {

    public final DispatchTarget params;

    public final IdGenerator config;

    public final LoadDetails listener;

    public final IOException failure;

    public final boolean cancelled;

    public FinishCallback(DispatchTarget params, IdGenerator config, LoadDetails listener, IOException failure, boolean cancelled) {
        this.params = params;
        this.config = config;
        this.listener = listener;
        this.failure = failure;
        this.cancelled = cancelled;
    }

    @Override
    public final void accept(Object p) {
        ((LoadEventListener)p).onLoadFailed(
            this.params.first,
            this.params.second,
            this.config,
            this.listener,
            this.failure,
            this.cancelled
        );
    }
}
