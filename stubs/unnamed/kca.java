// Stand-in for the camera library's session type check: types other than regular (0) and
// high speed (1) have no session configuration here, and are only logged.
package unnamed;

import android.util.Log;

public final class kca {
    public static void a(int sessionType) {
        Log.w("CameraSession", "Unsupported session type " + sessionType);
    }
}
