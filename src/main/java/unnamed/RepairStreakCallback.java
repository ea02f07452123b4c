package unnamed;

// The calendar screen's answer to a declined streak repair: its messages are shown again for the
// streak as it now stands.
public final class RepairStreakCallback implements RepairListener {
    public final StreakCalendarFragment fragment;
    public final byte kind;

    public RepairStreakCallback(StreakCalendarFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancelled() {
        if (fragment.getContext() != null && fragment.rootView != null) {
            fragment.streakState = StreakManager.loadStreakData(fragment.getContext());
            fragment.setupMessages(fragment.rootView);
        }
    }
}
