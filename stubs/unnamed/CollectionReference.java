// Stand-in for the Realtime Database's DatabaseReference under another renamed name: it is so1.
package unnamed;

public class CollectionReference extends so1 {
    public CollectionReference(String path) {
        super(ur2.a(), path);
    }
}
