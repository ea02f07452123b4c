// Stand-in for a renamed primitive wrapper of the crypto registry, chosen by kind.
package unnamed;

public class AeadPrimitiveWrapper {
    public final int kind;

    public AeadPrimitiveWrapper(byte kind) {
        this.kind = kind;
    }
}
