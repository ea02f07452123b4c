package unnamed;

// Runs when the streak calendar resumes: the streak may have changed while another screen was on
// top, so the header and its message are built again from the stored streak.
public final class StreakResumeCallback implements Runnable {
    public final StreakCalendarFragment fragment;
    public final byte kind;

    public StreakResumeCallback(StreakCalendarFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getContext() == null || fragment.rootView == null) return;
        fragment.streakState = StreakManager.loadStreakData(fragment.getContext());
        fragment.setupStreakHeader(fragment.rootView);
    }
}
