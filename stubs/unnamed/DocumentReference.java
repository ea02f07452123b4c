// Stand-in for Firestore's DocumentReference: a document path in a database.
package unnamed;

public class DocumentReference {
    public final Key key;
    public final String path;

    public DocumentReference(DatabaseId databaseId, String path) {
        this.key = new Key(databaseId);
        this.path = path;
    }

    public static final class Key {
        public final DatabaseId databaseId;

        public Key(DatabaseId databaseId) {
            this.databaseId = databaseId;
        }
    }
}
