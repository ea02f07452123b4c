// Stand-in for the material library's record of a view's padding as it was before window insets were applied.
package unnamed;

public final class PaddingHolder {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public PaddingHolder(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
