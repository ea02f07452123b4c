// Stand-in for a renamed Play services / Firebase internal (Offset); only the members the code calls.
package unnamed;

public class Offset {
    // Orders by read time, then by the largest batch id.
    public int compareWith(Offset other) {
        int c = readTime == null || other.readTime == null ? 0 : readTime.compareTo(other.readTime);
        return c != 0 ? c : Integer.compare(largestBatchId == null ? -1 : largestBatchId, other.largestBatchId == null ? -1 : other.largestBatchId);
    }
    public static Offset fromDocument(ChangeSource a0) {
        // This stub always returns null, whereas Firestore builds the offset from the document's
        // read time and key.
        return null;
    }
    public static final OffsetOrdering COMPARATOR = new OffsetOrdering();
    public static Offset NONE;
    public DocumentKey documentKey;
    public Integer largestBatchId;
    public ReadTime readTime;
    public DocumentKey documentKey3;
    public DocumentKeys e;
    public int arg2;
    public SnapshotVersion version;
    public DocumentKey docKey;
    public int targetId;

    public Offset(ReadTime readTime, DocumentKey documentKey, int largestBatchId) {
        this.readTime = readTime;
        this.documentKey = documentKey;
        this.largestBatchId = largestBatchId;
    }

    public Offset(DocumentKey documentKey3, DocumentKeys e, int arg2) {
        this.documentKey3 = documentKey3;
        this.e = e;
        this.arg2 = arg2;
    }

    public Offset(SnapshotVersion version, DocumentKey docKey, int targetId) {
        this.version = version;
        this.docKey = docKey;
        this.targetId = targetId;
    }
}
