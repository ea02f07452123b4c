package unnamed;

import android.content.DialogInterface;

/** Back pressed on the hints purchase dialog (kind 1): the dialog counts as closed. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final HintsBuyDialog dialog;
    public final byte kind;

    public CancelListener(HintsBuyDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialog.onDialogClosed();
    }
}
