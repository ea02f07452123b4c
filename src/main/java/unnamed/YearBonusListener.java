package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The year bonus dialog's play button (TaggedDispatcher 14): it marks today's bonus taken, lets the manager's
 * yearDialog go and shows the level dialog for this manager and activity.
 */
public class YearBonusListener {
    public final PromoDialogManager manager;
    public final MainActivity activity;

    public YearBonusListener(PromoDialogManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }
}
