// Another name of the Realtime Database reference (DatabaseReference), with nothing of its own.
package unnamed;

public class DatabaseNode extends DatabaseReference {
    public DatabaseNode(FirebaseDatabase database, String path) {
        super(database, path);
    }
}
