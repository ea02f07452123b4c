// Stand-in for Firestore's FieldIndex.IndexState: the sequence number and offset an index is backfilled to.
package unnamed;

public class IndexProgress {
    public final long sequenceNumber;
    public final Offset offset;

    public IndexProgress(long sequenceNumber, Offset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
