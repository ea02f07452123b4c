/*
 * Chain of operators, each holding a stream state and a link to the previous one. createListener
 * recurses to the head of the chain: the head returns a ResponseCounter and each later link wraps
 * the inner listener in a DelegatingTransferListener.
 */
package unnamed;

public final class ChainedOperator extends ListenerFactory {
    public final StreamState2 source;
    public final ChainedOperator previous;

    public ChainedOperator(StreamState2 source, ChainedOperator previous) {
        this.source = source;
        this.previous = previous;
    }

    @Override
    public final TransferListener createListener(SourceContext dataSource, SourceRequest dataSpec) {
        // With three links, the result is Delegating(Delegating(ResponseCounter)), outermost for
        // this link.
        if (this.previous != null) {
            TransferListener inner = this.previous.createListener(dataSource, dataSpec);
            return new DelegatingTransferListener(this, inner);
        } else {
            return new ResponseCounter(this);
        }
    }
}
