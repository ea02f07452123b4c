// Stand-in for Google sign-in's storage (its shrunk name in SignInCommon collides with the app's ListenerHolder):
// the signed-in account and options that sign-in keeps in its own preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SignInStorage {
    public static SignInStorage instance;

    public final SharedPreferences preferences;

    public SignInStorage(Context context) {
        this.preferences = context.getSharedPreferences("signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    // Forgets the signed-in account and its options.
    public synchronized void clear() {
        preferences.edit().clear().apply();
    }
}
