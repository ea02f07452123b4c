// Stand-in for the Realtime Database's DatabaseReference (renamed): a path in the database; nothing leaves the device.
package unnamed;

public class CollectionReference {
    /** Slash-separated path from the root; "" for the root. */
    public final String path;

    public CollectionReference(String path) {
        this.path = path;
    }

    public CollectionReference child(String name) {
        return new CollectionReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
