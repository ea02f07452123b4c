package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * Told when the year bonus dialog closes: skipped (the play button has not let it go), the bonus waits until the
 * next app session, and the manager lets the dialog go, so its other dialogs can open again.
 */
public class YearBonusDismissListener implements InfoDialogListener {
    public final PromoDialogManager manager;
    public final MainActivity activity;

    public YearBonusDismissListener(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (manager.yearDialog == null) return;
        AppPreferences.setChallengeBonusSkipSession(activity);
        manager.activeCallback = null;
        manager.yearDialog = null;
    }
}
