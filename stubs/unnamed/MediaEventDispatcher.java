// Stand-in for the media library's source event dispatcher (MediaSourceEventListener.EventDispatcher): the window
// and period that its load events are reported for.
package unnamed;

public final class MediaEventDispatcher {
    public final int windowIndex;
    public final MediaPeriodId periodId;

    public MediaEventDispatcher(int windowIndex, MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
