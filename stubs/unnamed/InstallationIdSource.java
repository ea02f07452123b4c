// Stand-in for ML Kit's installation id provider: one random id for this install, kept in the
// app's preferences under the given key.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstallationIdSource {
    public final Context context;
    public final String key;

    public InstallationIdSource(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public String getId() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.mlkit.internal", 0);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
