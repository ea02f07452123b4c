package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The dashboard's handle of a promo dialog it shows (the level dialog, the find-pairs bonus): while it is the
 * manager's activeCallback no other promo dialog opens; when the dialog closes the slot is freed again.
 */
public final class ActivityListener implements DialogCallback, InfoDialogListener {
    public final PromoDialogManager manager;
    public final MainActivity activity;

    public ActivityListener(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (manager.activeCallback == this) {
            manager.activeCallback = null;
        }
    }
}
