// Stand-in for a merged renamed class of the crypto registry chosen by kind.
package unnamed;

public class ParamsReader {
    public final int kind;

    public ParamsReader(byte kind) {
        this.kind = kind;
    }
}
