/*
 * Runs one of four deferred actions against a NotificationPopupFragment, chosen by a mode byte
 * given at construction. Mode 0 recreates the referenced activity when it is a BaseAuthActivity.
 * Modes 1 and 2 open a StreakGoalFragment or a PlaybackSpeedFragment in the popup menu container,
 * with an "openFrom" argument of 4. Any other mode closes the popup. Both opening paths do nothing
 * when the fragment has no context, and they end quietly if any step throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

public final class DeferredActionRunnable implements Runnable {

    public DeferredActionRunnable(NotificationPopupFragment killer, byte mode) {
        this.mode = mode;
        this.host = killer;
    }

    public final byte mode;

    public final NotificationPopupFragment host;

    @Override
    public final void run() {
        NotificationPopupFragment v = this.host;
        switch (this.mode) {
            case 0:
                // A null from activityRef.get() fails the instanceof test, so nothing is recreated
                // in that case.
                if (v.activityRef.get() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) v.activityRef.get()).recreate();
                }
                return;

            case 1:
                try {
                    if (v.getContext() != null) {
                        // The context is cast to MainActivity; any other context type throws
                        // ClassCastException, which the empty catch below absorbs.
                        FragmentHost fragmentManager = ((MainActivity) v.getContext()).getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        HostFragment dailyGoalFragment = new StreakGoalFragment();
                        Bundle arg = new Bundle();
                        arg.putInt("openFrom", 4);
                        dailyGoalFragment.setArguments(arg);
                        // The activity's back and close animations fill the first two animation
                        // slots, and the other two slots are 0.
                        transaction.k(AppUtils.getBackAnimation((Context) v.activityRef.get()), AppUtils.getCloseAnimation((Context) v.activityRef.get()), 0, 0);
                        transaction.f(R.id.popup_menu_container, dailyGoalFragment, "DailyGoal", 1);
                        transaction.e(false);
                    }
                } catch (Exception ex) {
                }
                return;

            case 2:
                try {
                    if (v.getContext() != null) {
                        HostFragment rateCustomFragment = new PlaybackSpeedFragment();
                        Bundle arg = new Bundle();
                        arg.putInt("openFrom", 4);
                        rateCustomFragment.setArguments(arg);
                        // This path mirrors mode 1, but it takes its animations from getContext()
                        // rather than from activityRef.
                        FragmentHost fragmentManager = ((MainActivity) v.getContext()).getSupportFragmentManager();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.k(AppUtils.getBackAnimation(v.getContext()), AppUtils.getCloseAnimation(v.getContext()), 0, 0);
                        transaction.f(R.id.popup_menu_container, rateCustomFragment, "PlayBackSpeed", 1);
                        transaction.e(false);
                    }
                } catch (Exception ex) {
                }
                return;

            default:
                // Runs for every mode other than 0, 1 and 2.
                v.closePopup(true);
                return;
            }
    }
}
