// Stand-in for a renamed library internal (FirebaseMessaging); only the members the code calls.
package unnamed;

public class FirebaseMessaging {
    public void a() {
    }
    public void startSyncIfNecessary() {
    }
    public AutoInitState autoInit;
    public TokenProvider b;
    public Object e;
    public Object firebaseApp;
    public Object h;
}
