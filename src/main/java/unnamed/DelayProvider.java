package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The dashboard's rate-the-app popup, offered after the survey and the in-app review: the rating
 * dialog (DialogController's type 11) on the dashboard it was attached to.
 */
public final class DelayProvider {
    public DialogController dialog;

    public final boolean isActive() {
        return dialog != null && dialog.dialog != null && dialog.dialog.isShowing();
    }

    public final void attach(MainActivity activity) {
        dialog = new DialogController(activity);
    }

    public final void show(MainActivity activity) {
        if (dialog == null) {
            attach(activity);
        }
        dialog.showTypedDialog(true);
    }
}
