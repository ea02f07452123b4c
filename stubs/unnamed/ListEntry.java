// Stand-in for the Realtime Database's NamedNode (renamed): a child key with its node.
package unnamed;

public final class ListEntry {
    public final NameKey key;
    public final RangeValue value;

    public ListEntry(NameKey key, RangeValue value) {
        this.key = key;
        this.value = value;
    }
}
