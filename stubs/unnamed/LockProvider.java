// Stand-in for a renamed Dagger factory (kind 3 of its merged class) that gives a new lock object; scoped, the graph
// shares one.
package unnamed;

public final class LockProvider implements ListenerBase {
    public final byte kind;

    public LockProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object();
    }
}
