// Stand-in for a merged renamed class chosen by kind.
package unnamed;

public class KeyTypeSerializer {
    public final int kind;

    public KeyTypeSerializer(byte kind) {
        this.kind = kind;
    }
}
