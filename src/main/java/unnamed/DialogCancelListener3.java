package unnamed;

import android.content.DialogInterface;

/**
 * Closes the app's dialog (a DialogController or the loading dialog, both BaseDialog) when the
 * system cancels it with back or an outside tap. kind tells the dialog that set it.
 */
public final class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    public final BaseDialog dialog;
    public final byte kind;

    public DialogCancelListener3(BaseDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface d) {
        dialog.close(false);
    }
}
