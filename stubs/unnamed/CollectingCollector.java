// Stand-in for the collector of a flow's distinct-until-changed operator: a value goes on to the downstream collector
// only when its key differs from the previous value's.
package unnamed;

import java.util.Objects;

public class CollectingCollector implements Transformer3 {
    public final ValueRef previousKey;
    public final Transformer3 downstream;
    public final TransformAction keySelector;

    public CollectingCollector(ValueRef previousKey, Transformer3 downstream, TransformAction keySelector) {
        this.previousKey = previousKey;
        this.downstream = downstream;
        this.keySelector = keySelector;
    }

    @Override
    public Object transform(Object value, Continuation continuation) {
        Object key = keySelector == null ? value : keySelector.keyOf(value);
        if (previousKey.value != ValueRef.UNSET && Objects.equals(previousKey.value, key)) {
            return KotlinUnit.INSTANCE;
        }
        previousKey.value = key;
        return downstream.transform(value, continuation);
    }
}
