/*
 * Holds a reference to an ItemSource that is fixed at construction.
 */
package unnamed;

public final class ItemWrapper {
    public final ItemSource source;

    public ItemWrapper(ItemSource source, int position) {
        this.source = source;
    }
}
