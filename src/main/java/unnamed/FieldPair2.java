package unnamed;

/**
 * Holds two FieldEntry references, and neither is checked for null.
 */
public final class FieldPair2 {
    public final FieldEntry first;
    public final FieldEntry second;

    public FieldPair2(FieldEntry value1, FieldEntry value2) {
        first = value1;
        second = value2;
    }
}
