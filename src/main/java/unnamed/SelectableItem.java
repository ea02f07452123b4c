/*
 * Plain record: an id, an enabled flag and two untyped lists.
 */
package unnamed;

import java.util.ArrayList;

public class SelectableItem {
    public int id;

    public boolean enabled;

    public ArrayList queuedItems;

    public ArrayList entries;
}
