// Stand-in for a renamed listener of a selected index.
package unnamed;


public interface IndexSelectionListener {
    void applyIndex(int index, boolean animate);
}
