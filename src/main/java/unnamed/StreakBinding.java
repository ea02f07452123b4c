package unnamed;

import android.app.Dialog;

import com.norvotix.activities.MainActivity;

/**
 * Ties a dashboard screen (the streak calendar, the upgrade page dialog) to the dashboard that
 * opened it.
 */
public final class StreakBinding {
    public MainActivity activity;

    // Shows the dialog once its page has loaded (show true), or hides it.
    public static void updateDialog(boolean show, Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (show) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog.isShowing()) {
            dialog.hide();
        }
    }

    // Closes the dialog; cancelled tells whether its cancel listener runs too.
    public static void dismissDialog(boolean cancelled, Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            if (cancelled) {
                dialog.cancel();
            } else {
                dialog.dismiss();
            }
        }
    }
}
