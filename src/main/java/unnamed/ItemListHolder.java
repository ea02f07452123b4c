/*
 * Pairs a required owner key with a list of items; calling getClass on a null key throws
 * NullPointerException before any field is set.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final DocumentKey owner;
    public final ArrayList items;

    public ItemListHolder(DocumentKey documentKey, ArrayList arrayList) {
        documentKey.getClass();
        this.owner = documentKey;
        this.items = arrayList;
    }
}
