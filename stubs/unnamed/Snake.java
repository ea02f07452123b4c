// Stand-in for the diagonal run of matching items in the support library's list diff.
package unnamed;

public class Snake {
    /** Start in the old list. */
    public int x;
    /** Start in the new list. */
    public int y;
    /** Number of matching items. */
    public int size;

    public Snake(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
