// Stand-in for ZXing's EAN-13 (kind 0), EAN-8 (kind 1) and UPC-E (kind 2) writers: the library is not in this
// build, so they refuse every request as EncoderSource does.
package unnamed;

public class UPCEANWriter implements BarcodeWriter {
    public final byte kind;

    public UPCEANWriter(byte kind) {
        this.kind = kind;
    }
}
