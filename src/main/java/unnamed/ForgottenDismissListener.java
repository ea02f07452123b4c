package unnamed;

import android.content.DialogInterface;

/**
 * The forgetting-stages info dialog was dismissed: the holder drops that Dialog, so that its next use (the loading
 * dialog's showDelayed) builds its own layout again instead of reusing the closed info dialog.
 */
public final class ForgottenDismissListener implements DialogInterface.OnDismissListener {
    public final LoadingDialog holder;
    public final byte kind;

    public ForgottenDismissListener(LoadingDialog holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        if (holder.dialog == di) {
            holder.dialog = null;
            holder.dialogView = null;
        }
        if (holder.pendingDialog == di) {
            holder.pendingDialog = null;
        }
    }
}
