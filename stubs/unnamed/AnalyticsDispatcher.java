// Stand-in for the player's analytics collector: stamps each event with the time and media
// period it belongs to and keeps the last event of each kind for the analytics listeners.
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

public final class AnalyticsDispatcher {
    /** Follows the media period that is playing now. */
    public static final class PeriodTracker {
        public Object currentPeriod;
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final SparseArray eventTimes = new SparseArray();
    public final SparseArray events = new SparseArray();

    public LayoutSnapshot createEventTime(MediaPeriodId period) {
        long now = SystemClock.elapsedRealtime();
        return new LayoutSnapshot(now, null, 0, period, now, null, 0, period, 0L, 0L);
    }

    // The event time of the media period being read now.
    public LayoutSnapshot createEventTime() {
        return createEventTime((MediaPeriodId) periodTracker.currentPeriod);
    }

    public void dispatch(LayoutSnapshot eventTime, int eventId, Object event) {
        eventTimes.put(eventId, eventTime);
        events.put(eventId, event);
    }
}
