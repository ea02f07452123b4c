// Stand-in for the Kotlin standard library's map builder behind a set builder (MapBuilder), under its
// shrunk name: the keys in insertion order; compact() settles size after the additions.
package unnamed;

import java.util.LinkedHashSet;

public class ItemBuffer {
    public final LinkedHashSet<Object> keys = new LinkedHashSet<>();
    public int size;

    public void compact() {
        size = keys.size();
    }
}
