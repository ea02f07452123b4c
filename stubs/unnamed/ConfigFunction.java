// Stand-in for a merged renamed class of the crypto registry chosen by kind.
package unnamed;

public class ConfigFunction {
    public final int kind;

    public ConfigFunction(byte kind) {
        this.kind = kind;
    }
}
