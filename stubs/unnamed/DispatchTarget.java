// Stand-in for the media player's event dispatcher position (renamed): the window index and media period that an
// event is reported for.
package unnamed;

public class DispatchTarget {
    public final int first;
    public final MediaPeriodId second;

    public DispatchTarget(int windowIndex, MediaPeriodId periodId) {
        this.first = windowIndex;
        this.second = periodId;
    }
}
