// Stand-in for the media player's playlist entry (MediaSourceList.MediaSourceHolder): the timeline its media source
// last reported.
package unnamed;

public class TimelineHolder {
    public Timeline owner = Timeline.EMPTY;
}
