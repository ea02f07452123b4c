// Stand-in for the Realtime Database's NamedNode under another renamed name: it is ResponseEntry.
package unnamed;

public final class ListEntry extends ResponseEntry {
    public ListEntry(Codec key, Entry node) {
        super(key, node);
    }
}
