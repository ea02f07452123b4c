/*
 * Keeps strings in the static entries set of TagStore. addKey and addTag behave the same way,
 * adding a string only if it is absent, and init only makes sure the static store exists.
 */
package unnamed;

import java.util.HashSet;

public abstract class StringRegistry {
    public static final TagStore store;

    static {
        store = new TagStore();
    }

    public static void addKey(String key) {
        StringRegistry.store.getClass();
        HashSet entries = TagStore.entries;
        if(entries.contains(key)) {
            return;
        }
        entries.add(key);
    }

    public static void addTag(String tag) {
        StringRegistry.store.getClass();
        HashSet entries = TagStore.entries;
        if(entries.contains(tag)) {
            return;
        }
        entries.add(tag);
    }

    public static void init() {
        StringRegistry.store.getClass();
    }
}
