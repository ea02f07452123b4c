// Stand-in for the material bottom bar's shared main-thread handler, which the snackbar manager messages to show
// (0) or dismiss (1) a bar.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class SnackbarHost {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
