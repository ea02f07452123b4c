package unnamed;

import android.content.DialogInterface;

/** The level-up dialog's cancel (back key): the dialog is closed without its fade. */
public final class DialogCancelDispatcher implements DialogInterface.OnCancelListener {
    public final LevelUpDialog dialog;
    public final byte kind;

    public DialogCancelDispatcher(LevelUpDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface di) {
        dialog.close(false);
    }
}
