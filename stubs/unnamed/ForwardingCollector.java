// Stand-in for the coroutine library's collector that forwards each value to the downstream collector; made by
// CollectorAdapter (the distinct-until-changed operator) it forwards a value only when it differs from the last
// one forwarded (previous starts at ByteUtils.NULL_INSTANCE, before any value).
package unnamed;

import java.util.Objects;

public class ForwardingCollector implements Transformer3 {
    public final Transformer3 downstream;
    public final int mode;
    public final Completion previous;

    public ForwardingCollector(Transformer3 downstream, int mode) {
        this.downstream = downstream;
        this.mode = mode;
        this.previous = null;
    }

    public ForwardingCollector(CollectorAdapter owner, Completion previous, Transformer3 downstream) {
        this.downstream = downstream;
        this.mode = 0;
        this.previous = previous;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        if (previous != null) {
            if (previous.value != ByteUtils.NULL_INSTANCE && Objects.equals(previous.value, value)) {
                return KotlinUnit.INSTANCE;
            }
            previous.value = value;
        }
        return downstream.transform(value, continuation);
    }
}
