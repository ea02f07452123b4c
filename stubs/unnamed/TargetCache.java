// Stand-in for Firestore's SQLite target cache (renamed): the local store's file it keeps its rows in, the keys that
// must stay (pinned), new target ids, and a document's target rows.
package unnamed;

public class TargetCache {
    public Object database;

    public Object pinnedKeys;

    private int highestTargetId;

    public TargetCache() {
    }

    public TargetCache(DatabaseHelper3 database) {
        this.database = database;
    }

    // Query targets take even ids, two apart (Firestore's target id generator).
    public synchronized Object nextTargetId() {
        highestTargetId += 2;
        return highestTargetId;
    }

    // The document no longer belongs to a target: its target rows go.
    public void removeDocumentKey(DocumentKeys key) {
        DatabaseHelper3 helper = (DatabaseHelper3) database;
        if (helper != null && helper.db != null && key.path instanceof PathBase) {
            helper.db.delete("target_documents", "path = ?", new String[]{ResourcePathCodec.encodePath((PathBase) key.path)});
        }
    }
}
