// Stand-in for the support library's Insets (another name of InsetsFactory); of(a, b) is
// Insets.max: each edge the larger of the two.
package unnamed;

public class EdgeInsets extends InsetsFactory {
    public EdgeInsets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static EdgeInsets of(InsetsFactory a, InsetsFactory b) {
        return new EdgeInsets(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }
}
