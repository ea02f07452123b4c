package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The alphabet challenge's level dialog over the dashboard (PromoDialogManager.showLevelDialog, mode 1). dispatcher's
 * payload is the listener told when the dialog goes away (PromoDialogManager then forgets it).
 */
public class LevelDialog extends DialogFragment2 {
    public int mode;
    public TaggedDispatcher dispatcher;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Its close records it shown and closed, as DismissListener's close of the level dialog does.
        AppPreferences.saveLevelDialogShown(((Dialog) dialog).getContext());
        AppPreferences.saveLevelDialogClosed(((Dialog) dialog).getContext());
        if (dispatcher != null && dispatcher.payload instanceof InfoDialogListener) {
            ((InfoDialogListener) dispatcher.payload).onDismiss();
        }
    }
}
