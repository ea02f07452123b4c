// Stand-in for the Firebase Realtime Database entry point (FirebaseDatabase); there is no database server here.
package unnamed;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    // The database's repo (its sync trees and listeners); no connection is ever made.
    public final FirestoreWriter repo = new FirestoreWriter();

    // getInstance()
    public static synchronized FirebaseDatabase a() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    // getReference(path)
    public DatabaseReference c(String path) {
        return new DatabaseReference(this, path);
    }
}
