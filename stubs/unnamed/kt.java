// Stand-in for the Firebase Realtime Database query base (Query) under its shrunk name: repo (c), path (d) and query
// parameters (e); the query and reference classes (RemoteQuery, DatabaseReference) extend it.
package unnamed;

public abstract class kt {
    public Object c;
    public LetterEntry d;
    public Object e;

    // addListenerForSingleValueEvent(listener)
    public abstract void l(Object listener);

    // Told before the tutorial categories are read again; nothing is cached here to drop.
    public void s() {
    }
}
