// Stand-in for the Firebase Realtime Database query (Query): ordering, a start value and listeners; the reference
// class (DatabaseReference) implements it.
package unnamed;

public abstract class RemoteQuery extends kt {
    public abstract RemoteQuery orderByChild(String key);

    public abstract RemoteQuery startAtValue(long value);

    public abstract void attachListener(Object listener);
}
