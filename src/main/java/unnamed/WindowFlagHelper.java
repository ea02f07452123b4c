/*
 * Hands the window and flag to WindowCompat.setDecorFitsSystemWindows unchanged; false lets the
 * window's content extend behind the system bars.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window flags for full-screen dialogs.
 */
public final class WindowFlagHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
