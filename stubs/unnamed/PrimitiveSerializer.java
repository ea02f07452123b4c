// Stand-in for a merged renamed class chosen by kind.
package unnamed;

public class PrimitiveSerializer {
    public final int kind;

    public PrimitiveSerializer(byte kind) {
        this.kind = kind;
    }
}
