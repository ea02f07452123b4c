package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * Told when the dashboard's purchase result dialog or its level dialog closes: the manager lets the dialog go, so
 * its other dialogs can open again.
 */
public class PurchaseResultListener implements InfoDialogListener {
    public final PromoDialogManager manager;

    public PurchaseResultListener(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
    }

    @Override
    public void onDismiss() {
        manager.activeCallback = null;
        manager.purchaseResultDialog = null;
        manager.levelDialog = null;
    }
}
