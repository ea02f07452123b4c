// Stand-in for the renamed thread check: b() is true on the main thread.
package unnamed;

import android.os.Looper;

public final class g3a {
    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
