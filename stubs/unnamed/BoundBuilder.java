// Stand-in for the builder of Firestore's Value proto (Bound): each setter makes the value of that kind (same field
// numbers as Bound); build hands out the value.
package unnamed;

public class BoundBuilder extends BaseWriter {
    private final Bound value = new Bound();

    public BoundBuilder() {
        target = value;
    }

    private BoundBuilder set(int kind, Object v) {
        value.valueTypeCase = kind;
        value.value = v;
        return this;
    }

    public BoundBuilder setBoolean(boolean b) {
        return set(1, b);
    }

    public BoundBuilder setLong(long v) {
        return set(2, v);
    }

    public BoundBuilder setDouble(double v) {
        return set(3, v);
    }

    public BoundBuilder setReference(String path) {
        return set(5, path);
    }

    public BoundBuilder setText(String s) {
        return set(17, s);
    }

    @Override
    public Bound build() {
        return value;
    }

    // Back to the null value.
    @Override
    public void clear() {
        value.valueTypeCase = 11;
        value.value = null;
        value.part = null;
    }
}
