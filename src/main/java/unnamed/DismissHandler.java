/*
 * Reacts to a dialog being dismissed. It first clears the "dialog_priority_state" preference,
 * then, unless the builder has callbacks disabled, runs the builder's callbacks. A primary
 * dismissal calls onVisible on the primary action. Any other dismissal calls onEndGame on the
 * secondary action and then dismissDialog on the tertiary listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final AlertDialogBuilder dialogState;
    public final boolean isPrimary;

    public DismissHandler(AlertDialogBuilder dialogState, boolean isPrimary) {
        this.dialogState = dialogState;
        this.isPrimary = isPrimary;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialogBuilder dialog = this.dialogState;
        SharedPreferences preferences = AppPreferences.getPreferences(dialog.context);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                // The flag is cleared even when callbacksDisabled is set; apply writes it
                // asynchronously.
                edit.putBoolean("dialog_priority_state", false);
                edit.apply();
            }
        }
        if (!dialog.callbacksDisabled) {
            AlertCallbacks callbacks;
            PrimaryDismissAction action;
            // This branch returns in every case, so the tertiary listener runs only for
            // non-primary dismissals.
            if (this.isPrimary) {
                callbacks = dialog.callbacks;
                if (callbacks != null) {
                    action = (PrimaryDismissAction) callbacks.primary;
                    if (action != null) {
                        action.onVisible();
                        return;
                    }
                    return;
                }
                return;
            }
            callbacks = dialog.callbacks;
            // Each callback is checked separately, so a missing secondary action still lets the
            // tertiary listener run.
            if (callbacks != null) {
                action = (PrimaryDismissAction) callbacks.secondary;
                if (action != null) {
                    action.onEndGame();
                }
            }
            callbacks = dialog.callbacks;
            if (callbacks != null) {
                DismissListener listener = (DismissListener) callbacks.tertiary;
                if (listener != null) {
                    listener.dismissDialog();
                }
            }
        }
    }
}
