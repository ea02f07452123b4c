// Stand-in for kotlinx's SafeCollector: a collector that hands the values on to the downstream collector for the
// collecting coroutine's context; releaseIntercepted ends its use.
package unnamed;

public final class CheckedCollector implements Transformer3 {
    public final Transformer3 downstream;
    public final kotlin.coroutines.CoroutineContext context;
    public boolean released;

    public CheckedCollector(Transformer3 downstream, kotlin.coroutines.CoroutineContext context) {
        this.downstream = downstream;
        this.context = context;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        if (released) {
            throw new IllegalStateException("Flow invariant is violated: the collector was used after its collection ended");
        }
        return downstream.transform(value, continuation);
    }

    public void releaseIntercepted() {
        released = true;
    }
}
