/*
 * Exposes a given ArrayList as an ItemSource, holding that same list instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListWrapper implements ItemSource {

    public final ArrayList items;



    public ItemListWrapper(ArrayList items) {
        this.items = items;
    }
}
