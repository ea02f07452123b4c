// Stand-in for a shrunk analytics SDK singleton that AppHelper hands out: built once (kind 0) and kept in INSTANCE,
// every read and write of which goes through CrashGuard.
package unnamed;

public final class GuardedSingleton {
    public static GuardedSingleton INSTANCE;
    public final byte kind;

    public GuardedSingleton(byte kind) {
        this.kind = kind;
    }
}
