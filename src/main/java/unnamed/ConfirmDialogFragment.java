/*
 * Supplies the dialog this DialogFragment displays. If a preset AlertDialog was assigned it is
 * returned as is; otherwise a blank AlertDialog is built once from the activity and cached for
 * reuse. Cancel events go to an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ConfirmDialogFragment extends DialogFragment{

    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog cachedDialog;

    public ConfirmDialogFragment() {
    }

    /**
     * The int argument is not used, so this behaves like the no-argument constructor.
     */
    public ConfirmDialogFragment(int ignore) {

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog == null) {
            // Without a preset dialog, the fragment is switched off showing as a dialog, but a
            // fallback dialog is still returned.
            setShowsDialog(false);
            alertDialog = this.cachedDialog;
            if (alertDialog == null) {
                Activity activity = getActivity();
                Preconditions2.requireNonNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
                this.cachedDialog = alertDialog;
            }
        }
        return alertDialog;
    }
}
