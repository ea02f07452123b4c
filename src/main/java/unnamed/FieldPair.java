/*
 * Immutable pairing of a StateDelegate and a ValueSource, both fixed at construction.
 */
package unnamed;

public final class FieldPair {
    public final StateDelegate first;
    public final ValueSource second;

    public FieldPair(StateDelegate propertyHandle, ValueSource valueReader) {
        this.first = propertyHandle;
        this.second = valueReader;
    }
}
