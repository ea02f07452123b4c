/*
 * Indexed key whose value is fetched on demand from a swappable source that starts as the shared
 * unset marker.
 */
package unnamed;

public class DeferredValue extends IndexedKey implements ValueHolder2 {
    public volatile ValueSource source;

    public DeferredValue(Object provider, int i) {
        super(provider, i);
        this.source = ArrayMap2.UNSET_VALUE;
    }

    @Override
    public final ValueSource getValueReference() {
        return this.source;
    }

    @Override
    public final Object getValue() {
        // Reads whichever source is current at call time.
        return this.source.get();
    }
}
