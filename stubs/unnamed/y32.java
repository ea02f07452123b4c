// Stand-in for Firestore's QueryDocumentSnapshot (renamed y32): a document of a query's result, which always exists.
package unnamed;

public class y32 extends DocumentSnapshot2 {
    public y32(Object firestore, DocumentKeys key, ChangeSource document, boolean isFromCache, boolean hasPendingWrites) {
        super(firestore, key, document, isFromCache, hasPendingWrites);
    }

    // contains(field)
    public boolean a(String field) {
        return contains(field);
    }

    // get(field)
    public Object d(String field) {
        return get(field);
    }

    // getId()
    public String h() {
        return getId();
    }
}
