// Stand-in for a renamed two-slot holder that several library classes share (a pair, or a model store and its listener).
package unnamed;

public final class ObjectPair {
    public final byte kind;
    public Object first;
    public Object second;
    public Object primary;
    public Object secondary;

    /** Kind 29 is the download listener's per-task model store: primary holds a TaskStore. */
    public ObjectPair(byte kind) {
        this.kind = kind;
        if (kind == 29) {
            this.primary = new TaskStore();
        }
    }

    public ObjectPair(Object first, Object second) {
        this.kind = -1;
        this.first = first;
        this.second = second;
    }
}
