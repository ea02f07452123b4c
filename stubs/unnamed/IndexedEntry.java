// Stand-in for the renamed library class IndexedEntry, with the members that its callers use: the
// field number an encoder registration gives a property.
package unnamed;

public class IndexedEntry {
    public final int index;

    public IndexedEntry(int index) {
        this.index = index;
    }
}
