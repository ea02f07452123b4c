// Another name of the Firebase Realtime Database entry point (FirebaseDatabase), with the factory forms its callers use; the
// activity form opens the local phrase database instead.
package unnamed;

import android.content.Context;
import java.util.HashMap;

public class DatabaseFactory extends FirebaseDatabase {
    private static DatabaseFactory defaultInstance;
    private static final HashMap<String, DatabaseFactory> byUrl = new HashMap<>();
    public final String url;

    public DatabaseFactory(String url) {
        this.url = url;
    }

    public static synchronized DatabaseFactory a() {
        if (defaultInstance == null) {
            defaultInstance = new DatabaseFactory(null);
        }
        return defaultInstance;
    }

    public static DatabaseFactory getInstance() {
        return a();
    }

    // The database at the given address, one instance per address.
    public static synchronized DatabaseFactory getInstance(FirebaseAppProvider app, String url) {
        DatabaseFactory db = byUrl.get(url);
        if (db == null) {
            db = new DatabaseFactory(url);
            byUrl.put(url, db);
        }
        return db;
    }

    public static DatabaseFactory getDatabase(FirebaseAppProvider app, String url) {
        return getInstance(app, url);
    }

    public static PhraseDatabase getInstance(BaseActivity context) {
        return PhraseDatabase.getInstance(context);
    }

    public DatabaseReference getReference(String path) {
        return c(path);
    }

    public DatabaseReference version(String path) {
        return c(path);
    }
}
