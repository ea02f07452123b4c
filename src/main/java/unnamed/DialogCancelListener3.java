package unnamed;

import android.content.DialogInterface;

/**
 * Closes the app's dialog (a DialogController, the loading dialog or a promo dialog, all
 * BaseDialog) when the system cancels it with back or an outside tap. kind tells the dialog that
 * set it. DialogCancelListener and DialogCancelListener2 are other names of it.
 */
public class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    public final Object target;
    public final byte kind;

    public DialogCancelListener3(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface d) {
        if (target instanceof BaseDialog) {
            ((BaseDialog) target).close(false);
        } else {
            d.dismiss();
        }
    }
}
