package unnamed;

import android.os.Bundle;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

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

    // The find-pairs bonus: the deck BackgroundWorker built (CardRunnable 26) opens the game over the dashboard when
    // it fills the 3 by 4 grid; the game holds the manager's placementResultDialog slot (which its presenter frees when
    // it closes) and the bottom menu hides; the next bonus counts from the streak it was earned at.
    public void openFindPairs(ArrayList cards) {
        if (cards.size() < 12 || activity.isFinishing()) return;
        FindPairsFragment fragment = new FindPairsFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", new PairListData(cards));
        fragment.setArguments(args);
        fragment.presenter = new ActionHandler2(this, (byte) 0);
        manager.activeCallback = this;
        manager.placementResultDialog = new PlacementResultDialog();
        AppPreferences.setFindPairsSkipTimestamp(activity, StreakManager.loadStreakData(activity).streakSeconds);
        Analytics.postFlag(6, EventBus.getDefault());
        FragmentTransaction tx = new FragmentTransaction(activity.getSupportFragmentManager());
        tx.addFragment(R.id.CoursesContentContainer, fragment, "FindPairsFragment", 1);
        tx.commit(true);
    }
}
