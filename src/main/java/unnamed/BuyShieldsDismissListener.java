package unnamed;

import android.content.DialogInterface;

// When the buy-shields dialog closes after shields were bought, the screen that opened it
// refreshes its shields.
public final class BuyShieldsDismissListener implements DialogInterface.OnDismissListener {
    public final BuyShieldsDialog dialog;
    public final int shieldsAvailable;

    public BuyShieldsDismissListener(BuyShieldsDialog dialog, int shieldsAvailable) {
        this.dialog = dialog;
        this.shieldsAvailable = shieldsAvailable;
    }

    @Override
    public final void onDismiss(DialogInterface d) {
        if (!dialog.shieldsPending) {
            return;
        }
        dialog.shieldsPending = false;
        ShieldsRefreshHolder listener = dialog.shieldsListener;
        if (listener != null && listener.target instanceof Refreshable) {
            ((Refreshable) listener.target).refresh();
        }
    }
}
