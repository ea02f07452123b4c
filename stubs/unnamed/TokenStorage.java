// Stand-in for a renamed Play services / Firebase internal (TokenStorage); only the members the code calls.
// As App Check's token storage: the last token, kept in the app's own preferences file for App Check.
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenStorage {
    public static final String TOKEN_KEY = "token";
    // The lock that the storages share.
    public static final Object sharedLock = new Object();

    // Gives the preferences file, opened on first use.
    public LazyValue preferences;

    // The stored token, or null when none is stored or it can't be read.
    public AppCheckToken retrieveToken() {
        synchronized (sharedLock) {
            String stored = ((SharedPreferences) preferences.get()).getString(TOKEN_KEY, null);
            return stored == null ? null : AppCheckToken.deserialize(stored);
        }
    }

    public void saveToken(AppCheckToken token) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", token.token);
            object.put("receivedAt", token.receivedAt);
            object.put("expiresIn", token.expiresInMillis);
            synchronized (sharedLock) {
                ((SharedPreferences) preferences.get()).edit().putString(TOKEN_KEY, object.toString()).apply();
            }
        } catch (JSONException e) {
            android.util.Log.e("FirebaseAppCheck", "Could not store the token", e);
        }
    }
}
