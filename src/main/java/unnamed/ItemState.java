/*
 * Immutable record of an index, an enabled flag and two DocumentKeySet values, all fixed at
 * construction.
 */
package unnamed;

public final class ItemState {
    public final boolean enabled;
    public final DocumentKeySet first;
    public final DocumentKeySet second;
    public final int index;

    public ItemState(int index, boolean enabled, DocumentKeySet first, DocumentKeySet second) {
        this.index = index;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }
}
