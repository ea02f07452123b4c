package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;


// The button of a streak calendar message, by the message's action: 1 and 8 (get a shield) open
// the shield screen, 3 (set a goal) opens the streak goal menu, and the others (practise now, ...)
// close the calendar so the learner goes back to the lessons.
public final class MessageClickAction implements ClickHandler {
    public final byte kind;
    public final StreakCalendarFragment fragment;
    public final NotificationData message;
    public final View view;
    public final boolean firstTime;

    public MessageClickAction(byte kind, StreakCalendarFragment fragment, NotificationData message, View view, boolean firstTime) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
        this.view = view;
        this.firstTime = firstTime;
    }

    @Override
    public final void onClick(View v) {
        if (!(fragment.getActivity() instanceof MainActivity)) return;
        MainActivity activity = (MainActivity) fragment.getActivity();
        switch (message.action) {
            case 1:
            case 8:
                fragment.applyStreakReminder(firstTime);
                new StreakShieldClickHandler(activity).onClick(v);
                return;
            case 3:
                fragment.applyStreakReminder(firstTime);
                EventBus.getDefault().post(new DashboardMenuEvent(9, 1, AppUtils.currentTime()));
                return;
            default:
                fragment.applyStreakReminder(firstTime);
        }
    }
}
