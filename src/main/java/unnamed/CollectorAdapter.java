/*
 * Adapts an upstream ContinuationLike: collect wraps the downstream collector in a
 * ForwardingCollector that also holds this adapter and a Completion seeded with
 * ByteUtils.NULL_INSTANCE, then returns the suspension marker as is, or KotlinUnit.INSTANCE
 * otherwise.
 */
package unnamed;

public final class CollectorAdapter implements ContinuationLike {
    public final ContinuationLike upstream;

    public CollectorAdapter(ContinuationLike upstream) {
        this.upstream = upstream;
    }

    @Override
    final public Object collect(Transformer3 collector, Continuation2 continuation) {
        Completion previous = new Completion();
        previous.value = ((Object)ByteUtils.NULL_INSTANCE);
        ForwardingCollector forwarding = new ForwardingCollector(this, previous, collector);
        Object result = upstream.collect(forwarding, continuation);
        if(result == CoroutineSignals.COROUTINE_SUSPENDED) {
            return result;
        }

        return KotlinUnit.INSTANCE;
    }
}
