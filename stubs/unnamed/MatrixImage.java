// Stand-in for the QR code library's BitMatrix under another shrunk name; it is ModuleMatrix.
package unnamed;

public class MatrixImage extends ModuleMatrix {
    public MatrixImage(int width, int height) {
        super(width, height);
    }
}
