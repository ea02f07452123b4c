// Stand-in for the Realtime Database's root reference (renamed): the reference at "/" of the one database; it is so1.
package unnamed;

public class DatabaseRoot extends so1 {
    public DatabaseRoot() {
        super(ur2.a(), "");
    }

    public static DatabaseRoot getInstance() {
        return new DatabaseRoot();
    }
}
