// Stand-in for a renamed Play services / Firebase internal (DatabaseFactory); only the members the code calls.
package unnamed;

public class DatabaseFactory {
    public static DatabaseFactory a() {
        return null;
    }
    public so1 c(String a0) {
        return null;
    }
    public static DatabaseFactory getDatabase(FirebaseAppProvider a0, String a1) {
        return null;
    }
    public static Object getInstance() {
        return null;
    }
    public static PhraseDatabase getInstance(BaseActivity a0) {
        return null;
    }
    public static Object getInstance(FirebaseAppProvider a0, String a1) {
        return null;
    }
    public Object getReference(String a0) {
        return null;
    }
}
