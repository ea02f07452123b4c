// Stand-in for a renamed library key (an int key into a sparse array of entry lists).
package unnamed;

public class ItemKey {
    public final int key;

    public ItemKey(int key) {
        this.key = key;
    }
}
