/*
 * Builds an AlertDialog on each showDialog call and keeps the latest one in a field; the dismiss
 * listener field is read only when the dialog goes away, so setting it after show still takes
 * effect.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A plain message dialog (title, message, one button) for errors and notices. The dismiss
 * listener hears when the dialog goes away; the button's action runs when it is pressed.
 */
public class ErrorDialog {
    public AlertDialog dialog;
    public InfoDialogListener dismissListener;

    public final void setDismissListener(InfoDialogListener listener) {
        this.dismissListener = listener;
    }

    public final void show(Context context, String title, String message) {
        // Uses the platform's OK label; a null context yields a null label, and showDialog then
        // returns without showing.
        showDialog(context, title, message, context != null ? context.getString(android.R.string.ok) : null, null);
    }

    public final void showDialog(Context context, String title, String message, String buttonText, final Runnable action) {
        // Nothing is built for a missing context or a finishing activity; dialog then still holds
        // any earlier one.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A null action leaves the button just closing the dialog, which the
                        // platform does after onClick.
                        if (action != null) {
                            action.run();
                        }
                    }
                });
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        dialog.show();
    }
}
