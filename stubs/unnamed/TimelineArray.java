// Stand-in for the media player's playlist timeline: the timelines of the playlist's media sources, one after another.
package unnamed;

public class TimelineArray extends Timeline {
    public final Timeline[] timelines;

    public TimelineArray(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }
}
