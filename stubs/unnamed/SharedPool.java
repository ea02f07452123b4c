// Stand-in for a renamed library holder of a shared resource, picked by kind.
package unnamed;

public class SharedPool {
    public final byte kind;

    public SharedPool(byte kind) {
        this.kind = kind;
    }
}
