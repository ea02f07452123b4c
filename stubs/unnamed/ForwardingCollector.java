// Stand-in for the coroutine library's collector that forwards each value to the downstream collector.
package unnamed;

public class ForwardingCollector implements Transformer3 {
    public final Transformer3 downstream;
    public final int mode;

    public ForwardingCollector(Transformer3 downstream, int mode) {
        this.downstream = downstream;
        this.mode = mode;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        return downstream.transform(value, continuation);
    }
}
