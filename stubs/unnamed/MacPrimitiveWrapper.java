// Stand-in for a renamed primitive wrapper of the crypto registry, chosen by kind.
package unnamed;

public class MacPrimitiveWrapper {
    public final int kind;

    public MacPrimitiveWrapper(byte kind) {
        this.kind = kind;
    }
}
