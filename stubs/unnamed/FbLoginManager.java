// Stand-in for the Facebook SDK's LoginManager (renamed). Facebook can't be reached from this build: a login
// activity's result is always a cancel.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

public class FbLoginManager {
    static FbLoginManager instance;

    public static synchronized FbLoginManager getInstance() {
        if (instance == null) {
            instance = new FbLoginManager();
        }
        return instance;
    }

    /** Logs the end of a login attempt (code 3 is an error). */
    public static void logCompleteLogin(Context context, int result, Map extras, Exception error, boolean wasLoginActivityTried, LoginRequest request) {
        Log.i("FbLoginManager", "login complete: " + result + (error == null ? "" : " " + error.getMessage()));
    }

    /** No Facebook app or server answers here, so every login result ends as a cancel. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookLoginCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
        return true;
    }
}
