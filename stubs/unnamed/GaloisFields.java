// Stand-in for the barcode library's fields for Reed-Solomon codes: QR codes use GF(256) with the primitive
// polynomial x^8 + x^4 + x^3 + x^2 + 1 and generator base 0.
package unnamed;

public final class GaloisFields {
    public static final GaloisField QR_FIELD = new GaloisField(0x011D, 256, 0);

    private GaloisFields() {
    }
}
