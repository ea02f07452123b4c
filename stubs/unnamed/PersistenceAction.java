// Stand-in for a Firestore persistence step run inside a transaction (kind 1: the index backfill of the pair's
// backfiller). This build keeps no field indexes, so the backfill writes no documents.
package unnamed;

public class PersistenceAction {
    public final ObjectPair target;
    public final byte kind;

    public PersistenceAction(ObjectPair target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object run() {
        return 0;
    }
}
