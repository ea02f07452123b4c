// Stand-in for a 2D barcode bit matrix: width x height modules, packed 32 to an int, row by row.
package unnamed;

public class ModuleMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public ModuleMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    // Sets the modules of the rectangle at (left, top) of the given size.
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        int right = left + regionWidth;
        int bottom = top + regionHeight;
        if (top < 0 || left < 0 || regionWidth < 1 || regionHeight < 1 || bottom > height || right > width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            int offset = y * rowSize;
            for (int x = left; x < right; x++) {
                bits[offset + x / 32] |= 1 << (x & 31);
            }
        }
    }
}
