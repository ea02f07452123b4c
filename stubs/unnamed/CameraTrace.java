// Stand-in for the camera library's thread check: the call must come from the main thread.
package unnamed;

import android.os.Looper;

public final class CameraTrace {
    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
