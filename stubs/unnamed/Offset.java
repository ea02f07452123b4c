// Stand-in for a renamed Play services / Firebase internal (Offset); only the members the code calls.
package unnamed;

public class Offset {
    public boolean compareWith(Offset a0) {
        return false;
    }
    public static Offset fromDocument(ChangeSource a0) {
        return null;
    }
    public static OffsetOrdering COMPARATOR;
    public static Offset NONE;
    public Object documentKey;
    public Integer largestBatchId;
    public ReadTime readTime;
    // TODO class OffsetOrdering
    // TODO class ReadTime
    public DocumentKey documentKey3;
    public DocumentKeys e;
    public int arg2;
    public SnapshotVersion version;
    public DocumentKey docKey;
    public int targetId;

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
    // TODO class OffsetOrdering
    // TODO class ReadTime
    // TODO class OffsetOrdering
    // TODO class ReadTime
    // TODO class OffsetOrdering
    // TODO class ReadTime
}
