package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * Told when the dashboard's buy-shields dialog closes (through its shields listener): the dialog
 * is no longer the active one and the streak views show the shields bought.
 */
public final class ShieldCallback implements Refreshable {
    public final PromoDialogManager manager;
    public final MainActivity activity;

    public ShieldCallback(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void refresh() {
        manager.buyShieldsDialog = null;
        manager.activeCallback = null;
        activity.updateStreakUi();
    }
}
