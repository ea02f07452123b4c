/*
 * On dismissal, first the listener passed in is told, then whatever the info dialog's holder
 * carries. kind is stored but not checked.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 1: an info dialog has closed; its listener, and the one set through the dialog's holder,
 * are told.
 */
public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final InfoDialog infoDialog;
    public final InfoDialogListener listener;
    public final byte kind;

    public DialogDismissDispatcher(InfoDialog infoDialog, InfoDialogListener listener, byte kind) {
        this.infoDialog = infoDialog;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
        Object held = infoDialog.listenerHolder != null ? infoDialog.listenerHolder.target : null;
        // A held InfoDialogListener that is the listener itself is skipped here so it isn't told
        // twice. Otherwise a held DialogInterface.OnDismissListener gets the dismissed dialog.
        if (held instanceof InfoDialogListener && held != listener) {
            ((InfoDialogListener) held).onDismiss();
        } else if (held instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) held).onDismiss(dialog);
        }
    }
}
