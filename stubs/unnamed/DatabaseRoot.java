// Stand-in for the Realtime Database's root reference (renamed): the reference at "/" of the one database; it is DatabaseReference.
package unnamed;

public class DatabaseRoot extends DatabaseReference {
    public DatabaseRoot() {
        super(FirebaseDatabase.a(), "");
    }

    public static DatabaseRoot getInstance() {
        return new DatabaseRoot();
    }
}
