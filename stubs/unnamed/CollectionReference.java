// Stand-in for the Realtime Database's DatabaseReference under another renamed name: it is DatabaseReference.
package unnamed;

public class CollectionReference extends DatabaseReference {
    public CollectionReference(String path) {
        super(FirebaseDatabase.a(), path);
    }
}
