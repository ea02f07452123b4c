/*
 * Serializable holder for an item list, stored by reference without copying.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemList implements Serializable {
    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
