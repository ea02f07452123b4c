package unnamed;

// The streak calendar's back action, handed to FragmentHelper on resume: it closes the calendar
// like its back button does.
public final class StreakResumeCallback implements Runnable {
    public final StreakCalendarFragment fragment;
    public final byte kind;

    public StreakResumeCallback(StreakCalendarFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.applyStreakReminder(false);
    }
}
