// Stand-in for a renamed Play services / Firebase internal (UserAgentProvider); only the members the code calls.
package unnamed;

import android.os.Build;

// Firebase's platform user agent: the Android release and the Firestore library version, space-separated.
public class UserAgentProvider {
    public String getUserAgent() {
        return "fire-android/" + Build.VERSION.SDK_INT + " fire-fst/27.2.0";
    }
}
