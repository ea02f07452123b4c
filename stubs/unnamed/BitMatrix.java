// Stand-in for the barcode library's bit matrix (zxing's BitMatrix): a width by height grid of bits,
// a the width and b the height; a(x, y) reads a bit, b(x, y) sets one, c(left, top, width, height) sets a block.
package unnamed;

public class BitMatrix {
    public final int a;
    public final int b;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.a = width;
        this.b = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean a(int x, int y) {
        int offset = y * rowSize + (x / 32);
        return ((bits[offset] >>> (x & 0x1f)) & 1) != 0;
    }

    public void b(int x, int y) {
        int offset = y * rowSize + (x / 32);
        bits[offset] |= 1 << (x & 0x1f);
    }

    public void c(int left, int top, int width, int height) {
        if (top < 0 || left < 0) {
            throw new IllegalArgumentException("Left and top must be nonnegative");
        }
        if (height < 1 || width < 1) {
            throw new IllegalArgumentException("Height and width must be at least 1");
        }
        int right = left + width;
        int bottom = top + height;
        if (bottom > this.b || right > this.a) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                b(x, y);
            }
        }
    }
}
