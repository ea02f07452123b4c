package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

// Page changes of the You tab: opening the Today page marks today's tasks as seen (the dot on the
// tab goes, the time is stored under pref_last_seen_today_tasks, event 41 is posted).
public final class ConsentHandler extends ViewPager2.OnPageChangeCallback {
    public final YouFragment owner;
    public final byte kind;

    public ConsentHandler(YouFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position < 0 || position >= owner.pageOrder.size() || ((Integer) owner.pageOrder.get(position)) != 0) return;
        if (owner.seenToday || owner.getActivity() == null) return;
        owner.seenToday = true;
        if (owner.todayNotification != null) owner.todayNotification.setVisibility(View.GONE);
        SharedPreferences preferences = AppPreferences.getPreferences(owner.getActivity());
        if (preferences != null) {
            preferences.edit().putLong("pref_last_seen_today_tasks", AppUtils.getCurrentTimeMillis()).apply();
        }
        Analytics.logEvent(41, EventBus.getInstance());
    }
}
