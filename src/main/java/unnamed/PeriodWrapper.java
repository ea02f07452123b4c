/*
 * A timeline wrapper whose getPeriod gets the period from the wrapped timeline and then checks
 * whether that period's window is live, using one scratch Window2.
 */
package unnamed;

public final class PeriodWrapper extends ForwardingTimeline {
    public final Window2 window;

    public PeriodWrapper(Timeline timeline) {
        super(timeline);
        // This scratch window is reused by every getPeriod call on the instance.
        this.window = new Window2();
    }

    @Override
    public final Window2 getPeriod(int i, Window2 window2, boolean z) {
        Timeline timeline = this.timeline;
        Window2 f = timeline.getPeriod(i, window2, z);
        // A live window re-sets the period from window2's fields with the final flag true.
        // Otherwise the period is only marked as a placeholder.
        if (timeline.getWindow(f.windowIndex, this.window, 0L).isLive()) {
            Periods periods = Periods.EMPTY;
            f.set(window2.id, window2.uid, window2.windowIndex, window2.durationUs, window2.positionInWindowUs, true);
        } else {
            f.isPlaceholder = true;
        }
        return f;
    }
}
