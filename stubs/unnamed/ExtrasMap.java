// Stand-in for the lifecycle library's MutableCreationExtras: the extras a view model is created with.
package unnamed;

import java.util.LinkedHashMap;

public class ExtrasMap extends EntryMap {
    public final LinkedHashMap values;

    public ExtrasMap(EntryMap initial) {
        this.values = entries;
        if (initial != null) values.putAll(initial.entries);
    }
}
