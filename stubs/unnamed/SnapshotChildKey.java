// Stand-in for the Realtime Database's ChildKey: the named key of a tree visit; a is its name.
package unnamed;

public class SnapshotChildKey {
    public final String a;

    public SnapshotChildKey(String a) {
        this.a = a;
    }
}
