// Stand-in for a Facebook SDK manager kept as one shared instance; the code only makes and stores it.
package unnamed;

public final class SharedManager {

    public static SharedManager instance;
    public final byte kind;

    public SharedManager(byte kind) {
        this.kind = kind;
    }
}
