// Stand-in for the bit matrix of the barcode library: width x height bits, set = dark.
package unnamed;

public class BitGrid {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public BitGrid(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    /** Sets the bits of the rectangle at (left, top) of the given size. */
    public void fillRect(int left, int top, int w, int h) {
        if (left < 0 || top < 0 || w < 1 || h < 1 || left + w > width || top + h > height) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < top + h; y++) {
            for (int x = left; x < left + w; x++) {
                bits[y * width + x] = true;
            }
        }
    }
}
