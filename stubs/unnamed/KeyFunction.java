// Stand-in for a merged renamed class of the crypto registry chosen by kind.
package unnamed;

public class KeyFunction {
    public final int kind;

    public KeyFunction(byte kind) {
        this.kind = kind;
    }
}
