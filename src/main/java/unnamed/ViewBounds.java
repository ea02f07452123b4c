/*
 * Rectangle edges held as ints. Width and height subtract, so inverted edges give negatives: left
 * 10, right 4 gives -6.
 */
package unnamed;

public final class ViewBounds {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int height() {
        return this.bottom - this.top;
    }

    public final int width() {
        return this.right - this.left;
    }
}
