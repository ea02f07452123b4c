// Stand-in for ExoPlayer's Timeline: the windows and periods a player can play. The base class is
// the empty timeline; timelines with content override the counts and the fill methods.
package unnamed;

import android.util.Pair;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
    };

    public int getWindowCount() {
        return 0;
    }

    public int getPeriodCount() {
        return 0;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    // -1 when no period has the uid.
    public int indexOfPeriodUid(Object uid) {
        return -1;
    }

    public final int getIndexOf(Object uid) {
        return indexOfPeriodUid(uid);
    }

    public final int getIndexOfPeriod(Object uid) {
        return indexOfPeriodUid(uid);
    }

    public Object uidOfPeriod(int index) {
        throw new IndexOutOfBoundsException("Period " + index + " of " + getPeriodCount());
    }

    public Period fillPeriod(int index, Period period, boolean setIds) {
        throw new IndexOutOfBoundsException("Period " + index + " of " + getPeriodCount());
    }

    public Window2 fillWindow(int index, Window2 window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException("Window " + index + " of " + getWindowCount());
    }

    public Window2 getPeriod(int index, Window2 period, boolean setIds) {
        Period filled = fillPeriod(index, new Period(), setIds);
        return period.set(filled.id, filled.uid, filled.windowIndex, filled.durationUs, filled.positionInWindowUs, false);
    }

    public final Period getPeriod(int index, Period period, boolean setIds) {
        return fillPeriod(index, period, setIds);
    }

    public final Period getPeriodByUid(Object uid, Period period) {
        return fillPeriod(indexOfPeriodUid(uid), period, true);
    }

    public final Window2 getWindow(int index, Window2 window) {
        return fillWindow(index, window, 0L);
    }

    public final Window2 getWindow(int index, Window2 window, long defaultPositionProjectionUs) {
        return fillWindow(index, window, defaultPositionProjectionUs);
    }

    // The period holding the window position, and the position within that period. The window's
    // first period is taken, as each window here holds one period.
    public final Pair<Object, Long> getPeriodPositionUs(Window2 window, Period period, int windowIndex, long windowPositionUs) {
        fillWindow(windowIndex, window, 0L);
        long positionUs = windowPositionUs == -9223372036854775807L ? window.defaultPositionUs : windowPositionUs;
        int periodIndex = 0;
        for (int i = 0; i < getPeriodCount(); i++) {
            if (fillPeriod(i, period, true).windowIndex == windowIndex) {
                periodIndex = i;
                break;
            }
        }
        fillPeriod(periodIndex, period, true);
        return Pair.create(period.uid, positionUs - period.positionInWindowUs);
    }
}
