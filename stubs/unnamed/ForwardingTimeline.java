// Stand-in for ExoPlayer's ForwardingTimeline: a timeline that answers as the one it wraps.
package unnamed;

public class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    /**
     * The second argument is ignored, and the timeline wraps only the first one.
     */
    public ForwardingTimeline(Timeline timeline, Object unused) {
        this.timeline = timeline;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public int indexOfPeriodUid(Object uid) {
        return timeline.indexOfPeriodUid(uid);
    }

    @Override
    public Object uidOfPeriod(int index) {
        return timeline.uidOfPeriod(index);
    }

    @Override
    public Period fillPeriod(int index, Period period, boolean setIds) {
        return timeline.fillPeriod(index, period, setIds);
    }

    @Override
    public Window2 fillWindow(int index, Window2 window, long defaultPositionProjectionUs) {
        return timeline.fillWindow(index, window, defaultPositionProjectionUs);
    }
}
