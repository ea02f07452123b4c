// Stand-in for the Firestore local store's target data: a query target with its id, sequence number, purpose,
// snapshot versions (create and update times), resume token (changes) and expected document count.
package unnamed;

public class TargetState {
    public final PipelineBase target;
    public final int targetId;
    public final Object sequenceNumber;
    public final Object purpose;
    public final DocumentKey createTime;
    public final DocumentKey updateTime;
    public final ByteString changes;
    public final Object expectedCount;

    public TargetState(PipelineBase target, int targetId, Object sequenceNumber, Object purpose, DocumentKey createTime, DocumentKey updateTime, ByteString changes, Object expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.changes = changes;
        this.expectedCount = expectedCount;
    }

    /** The same target data under another target id. */
    public TargetState withTargetId(Object newTargetId) {
        return new TargetState(target, ((Number) newTargetId).intValue(), sequenceNumber, purpose, createTime, updateTime, changes, expectedCount);
    }
}
