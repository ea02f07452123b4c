package unnamed;

import java.util.ArrayList;

/**
 * Listens to the user's subscription access documents on the server (kind 1: the access status
 * of the subscription manager's user). Each snapshot without an error is synced into the local
 * purchase rows; an error leaves them as they are.
 */
public final class AccessStatusListener {
    public final SubscriptionManager manager;
    public final byte kind;

    public AccessStatusListener(SubscriptionManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public final void onEvent(QueryResult snapshot, Exception error) {
        if (error != null || snapshot == null) {
            return;
        }
        ArrayList<y32> documents = new ArrayList<>();
        for (DocumentSnapshot2 document : snapshot.getDocuments()) {
            if (document instanceof y32) {
                documents.add((y32) document);
            }
        }
        this.manager.syncPurchases(documents);
    }
}
