package unnamed;

import android.view.View;

/** The level-up dialog's choose-level button: the manager lets the dialog go, and the dashboard opens the level choice (event 5). */
public class UserLevelsListener implements OnOptionClickListener {
    public final PromoDialogManager manager;

    public UserLevelsListener(PromoDialogManager p0) {
        this.manager = p0;
    }

    @Override
    public boolean onOptionClick(View view) {
        manager.userLevelsDialog = null;
        manager.activeCallback = null;
        Analytics.postFlag(5, EventBus.getDefault());
        return true;
    }
}
