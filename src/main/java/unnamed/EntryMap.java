/*
 * Abstract base that gives each subclass one insertion-ordered map, created empty at construction.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class EntryMap {
    public final LinkedHashMap entries;

    public EntryMap() {
        this.entries = new LinkedHashMap();
    }
}
