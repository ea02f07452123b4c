// Stand-in for the children of a node sorted by an index, with the lookup of the child before a given one.
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedEntries {
    public final TreeSet<ResponseEntry> entries;

    public SortedEntries(Entry node, Comparator index) {
        entries = new TreeSet<ResponseEntry>(index);
        for (ResponseEntry child : node) {
            entries.add(child);
        }
    }

    /** The key of the child sorted just before entry, or null when it is the first. */
    public Codec predecessorOf(ResponseEntry entry) {
        ResponseEntry before = entries.lower(entry);
        return before == null ? null : before.key;
    }
}
