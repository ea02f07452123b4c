// Stand-in for Firestore's client (renamed) as its credential-change task reads it: the sync engine, null until the
// client has started.
package unnamed;

public class FirestoreSyncClient {
    public Object syncEngine;
}
