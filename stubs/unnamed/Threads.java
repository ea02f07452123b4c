// Stand-in for the support library's main-thread assertion.
package unnamed;

import android.os.Looper;

public class Threads {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
