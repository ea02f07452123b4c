// Stand-in for a renamed disk LRU cache (DiskCache): a JournalCache whose edits are completed by its editors.
package unnamed;

public class DiskCache extends JournalCache {
    public void completeEdit(StateHolder3 a0, boolean a1) {
    }
    public boolean singleValue;
}
