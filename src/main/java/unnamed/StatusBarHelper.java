package unnamed;

import android.app.Activity;
import android.view.Window;

/**
 * Colours the status bar of an activity's window.
 */
public final class StatusBarHelper {
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }
}
