// Stand-in for Firestore's ListenOptions (renamed wt): whether a snapshot listener also hears of metadata-only
// changes of documents (a) and of the query (b), and whether it waits for the server when online (c).
package unnamed;

public class wt {
    public boolean a;
    public boolean b;
    public boolean c;
}
