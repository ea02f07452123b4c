/*
 * Adds the More menu as a deferred step, but only while the activity is neither finishing nor in
 * the background. Either way, it then clears the pending menu for menuTarget.
 */
package unnamed;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * Adds the prepared More menu fragment over the dashboard ("menu_without_menu") and releases the
 * pending menu once it is committed.
 */
public final class OpenMenuTask implements Runnable {
    public final MainActivity activity;
    public final int menuTarget;
    public final BackStackRecord transaction;
    public final BaseFragment3 fragment;

    public OpenMenuTask(MainActivity activity, int menuTarget, BackStackRecord transaction, BaseFragment3 fragment) {
        this.activity = activity;
        this.menuTarget = menuTarget;
        this.transaction = transaction;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.inBackground) {
            BaseFragment3 previous = activity.getSupportFragmentManager().findFragmentByTag("menu_without_menu");
            // A fragment already added under that tag is passed to transaction.i in the same
            // transaction, ahead of the add.
            if (previous != null && previous.isAdded()) {
                transaction.i(previous);
            }
            transaction.doAddOp(R.id.CoursesContentContainer, fragment, "menu_without_menu", 1);
            transaction.commitInternal(true);
        }
        // This runs even when nothing was committed, so the pending menu is cleared on every run.
        activity.clearPendingMenu(menuTarget);
    }
}
