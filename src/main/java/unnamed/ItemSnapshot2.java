/*
 * Serializable wrapper holding the list given to its constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemSnapshot2 implements Serializable {
    public final ArrayList items;

    public ItemSnapshot2(ArrayList items) {
        this.items = items;
    }
}
