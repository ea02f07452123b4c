// Stand-in for ZXing's ITF (kind 0), Code 128 (kind 1), Code 39 (kind 2) and Code 93 (kind 3) writers: the library
// is not in this build, so they refuse every request as EncoderSource does.
package unnamed;

public class im3 implements g78 {
    public final byte kind;

    public im3(byte kind) {
        this.kind = kind;
    }
}
