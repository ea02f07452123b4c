// Stand-in for the Firebase Realtime Database entry point (FirebaseDatabase); there is no database server here.
package unnamed;

public class ur2 {
    private static ur2 instance;
    // The database's repo (its sync trees and listeners); no connection is ever made.
    public final FirestoreWriter repo = new FirestoreWriter();

    // getInstance()
    public static synchronized ur2 a() {
        if (instance == null) {
            instance = new ur2();
        }
        return instance;
    }

    // getReference(path)
    public so1 c(String path) {
        return new so1(this, path);
    }
}
