// Another name of Firestore's document snapshot (DocumentSnapshot2).
package unnamed;

public class ProfileSnapshot extends DocumentSnapshot2 {
    public ProfileSnapshot(Object firestore, DocumentKeys key, ChangeSource document, boolean isFromCache, boolean hasPendingWrites) {
        super(firestore, key, document, isFromCache, hasPendingWrites);
    }
}
