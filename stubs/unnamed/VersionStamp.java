// Stand-in for Firestore's SnapshotVersion as the target data holds it (EndActionListener's name): the read
// time a target is known at.
package unnamed;

public final class VersionStamp {
    public final ChangeTimestamp timestamp;

    public VersionStamp(ChangeTimestamp timestamp) {
        this.timestamp = timestamp;
    }
}
