/*
 * Turns raw ViewSnapshot events into the objects the wrapped listener expects. kind 0 serves a
 * single-document listen owned by a UserSession and delivers a DocumentSnapshot2. Any other kind
 * serves a FirestoreQuery and delivers a QueryResult. In both cases an error is passed on with a
 * null value, and otherwise the snapshot's presence is checked with ArgumentChecker.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

public final class SnapshotListener implements SnapshotCallback {
    /**
     * Selects which cast of target and which conversion onEvent applies.
     */
    public final byte kind;
    public final Object target;
    public final SnapshotCallback listener;

    public SnapshotListener(Object target, SnapshotCallback listener, byte kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object queryValue, FirestoreException modifiableError) {
        ViewSnapshot viewSnapshot;
        byte kind = this.kind;
        SnapshotCallback listener = this.listener;
        Object target = this.target;
        switch (kind) {
            case 0:
                UserSession userSession = (UserSession) target;
                viewSnapshot = (ViewSnapshot) queryValue;
                if (modifiableError != null) {
                    listener.onEvent(null, modifiableError);
                } else {
                    ArgumentChecker.check(viewSnapshot != null, "Got event without value or error set");
                    boolean x = false;
                    // A document listen may see zero documents or one; the check receives false
                    // when the snapshot holds more.
                    if (viewSnapshot.newDocuments.entries.size() <= 1) {
                        x = true;
                    }
                    ArgumentChecker.check(x, "Too many documents returned on a document query");
                    DocumentSet documentSet = viewSnapshot.newDocuments;
                    DocumentKeys docKey = userSession.key;
                    // The session's own key is looked up, so an absent document still produces a
                    // snapshot for that key.
                    ChangeSource changeSource = documentSet.entries.get(docKey);
                    if (changeSource != null) {
                        DocumentKeySet keySet = viewSnapshot.mutatedKeys;
                        DocumentKeys key = changeSource.key;
                        // The document counts as having pending writes when its key is among the
                        // snapshot's mutated keys.
                        boolean containsKey = keySet.keys.contains(key);
                        FirebaseFirestore firestore = userSession.firestore;
                        boolean isFromCache = viewSnapshot.isFromCache;
                        listener.onEvent(new DocumentSnapshot2(firestore, changeSource.key, changeSource, isFromCache, containsKey), modifiableError);
                    } else {
                        DocumentKeys sessionKey = userSession.key;
                        FirebaseFirestore firestore = userSession.firestore;
                        boolean isFromCache = viewSnapshot.isFromCache;
                        // With no document, the snapshot has null contents and no pending writes
                        // but still carries the cache flag.
                        listener.onEvent(new DocumentSnapshot2(firestore, sessionKey, null, isFromCache, false), modifiableError);
                    }
                }
                return;
            default:
                FirestoreQuery query = (FirestoreQuery) target;
                viewSnapshot = (ViewSnapshot) queryValue;
                if (modifiableError != null) {
                    listener.onEvent(null, modifiableError);
                } else {
                    ArgumentChecker.check(viewSnapshot != null, "Got event without value or error set");
                    // modifiableError is null on this path.
                    listener.onEvent(new QueryResult(query, viewSnapshot, query.firestore), modifiableError);
                }
                return;
        }
    }
}
