// Stand-in for the Firebase Realtime Database reference (DatabaseReference): a path with children and a key; the
// reference class (DatabaseReference) implements it.
package unnamed;

public abstract class RemoteRef extends RemoteQuery {
    public abstract RemoteRef child(String name);

    // The last part of the path.
    public abstract String getKey();
}
