// Stand-in for the internals of Firebase Cloud Messaging's instance that the splash step of BackgroundLoadTask reaches
// into (its app and its auto-init state). There is no push server here, so there is never a token sync to start.
package unnamed;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final FirebaseAppProvider firebaseApp;
    public final AutoInitState autoInit;

    private FirebaseMessaging(FirebaseAppProvider app) {
        this.firebaseApp = app;
        this.autoInit = new AutoInitState(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseAppProvider app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    // Starts a token sync when one is due; without a push server none ever is.
    public void startSyncIfNecessary() {
    }
}
