// Stand-in for the Firestore document type backfill's pending value: the type (found, no document, unknown) to
// write into a remote document row.
package unnamed;

public final class BackfillValue {
    public final int documentType;

    public BackfillValue(int documentType) {
        this.documentType = documentType;
    }
}
