// Stand-in for ZXing's ITF (kind 0), Code 128 (kind 1), Code 39 (kind 2) and Code 93 (kind 3) writers: the library
// is not in this build, so they refuse every request as EncoderSource does.
package unnamed;

public class OneDimensionalCodeWriter implements BarcodeWriter {
    public final byte kind;

    public OneDimensionalCodeWriter(byte kind) {
        this.kind = kind;
    }
}
