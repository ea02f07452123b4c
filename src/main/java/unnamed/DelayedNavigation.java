package unnamed;

import android.view.MenuItem;

import com.norvotix.activities.MainActivity;

/**
 * Kind 1: the bottom bar's tap, posted (at once when the item's intent asks to animate the opening, else after
 * 50 ms): the dashboard opens the tapped tab's screen, then the bottom bar, made unclickable when the tap was posted,
 * takes taps again.
 */
public final class DelayedNavigation implements Runnable {
    public final byte kind;
    public final MainActivity activity;
    public final MenuItem item;
    public final boolean animateOpen;

    public DelayedNavigation(byte kind, MainActivity activity, MenuItem item, boolean animateOpen) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
        this.animateOpen = animateOpen;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.onNavigationItemSelected(item);
        if (activity.bottomNavigation != null) {
            activity.bottomNavigation.setClickable(true);
        }
    }
}
