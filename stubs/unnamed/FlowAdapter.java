// Stand-in for the collector of a Kotlin flow's map operator (kind 4): each value goes through the transform, and its
// result on to the downstream collector.
package unnamed;

public final class FlowAdapter implements Transformer3 {
    public final Transformer3 downstream;
    public final Body body;
    public final byte kind;

    public FlowAdapter(Transformer3 downstream, Body body, byte kind) {
        this.downstream = downstream;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        Object mapped = body.apply(value, continuation);
        if (mapped == CoroutineSignals.COROUTINE_SUSPENDED) {
            return mapped;
        }
        return downstream.transform(mapped, continuation);
    }
}
