// Stand-in for Firestore's TargetData: a listened query, its id and sequence number, why it is
// listened to, the versions it is known at, its resume token and the count it expects.
package unnamed;

public final class TargetRecord {
    public final QueryTarget target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final VersionStamp snapshotVersion;
    public final VersionStamp lastLimboFreeSnapshotVersion;
    public final Object resumeToken;
    public final Integer expectedCount;

    public TargetRecord(QueryTarget target, int targetId, long sequenceNumber, Object purpose, VersionStamp snapshotVersion, VersionStamp lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
