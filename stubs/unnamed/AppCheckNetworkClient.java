// Stand-in for App Check's network client (kind 17) under a name of its own: the Firebase app whose project and keys
// its token exchange requests would name. This build makes no network calls.
package unnamed;

public final class AppCheckNetworkClient {
    public final FirebaseAppProvider firebaseApp;
    public final byte kind;

    public AppCheckNetworkClient(FirebaseAppProvider firebaseApp, byte kind) {
        this.firebaseApp = firebaseApp;
        this.kind = kind;
    }
}
