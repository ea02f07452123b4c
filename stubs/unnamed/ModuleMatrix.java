// Stand-in for a 2D barcode bit matrix under another shrunk name: it is zxing's BitMatrix, width x height
// modules, packed 32 to an int, row by row.
package unnamed;

public class ModuleMatrix extends BitMatrix {
    public final int width;
    public final int height;

    public ModuleMatrix(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    public boolean get(int x, int y) {
        return a(x, y);
    }

    // Sets the modules of the rectangle at (left, top) of the given size.
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        c(left, top, regionWidth, regionHeight);
    }
}
