// Stand-in for the media player's analytics collector: it records each playback event (when, which, the event's
// data) and hands the recorded events to its listeners when flushed.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlaybackAnalytics {
    public interface Listener {
        void onEvent(long eventTime, int eventId, AnalyticsEvent event);
    }

    public static final class Listeners {
        public final CopyOnWriteArrayList<Listener> all = new CopyOnWriteArrayList<>();
        private final ArrayDeque<Object[]> pending = new ArrayDeque<>();

        void queue(long eventTime, int eventId, AnalyticsEvent event) {
            synchronized (pending) {
                pending.add(new Object[] {eventTime, eventId, event});
            }
        }

        /** Hands every queued event to every listener, in order. */
        public void flush() {
            while (true) {
                Object[] next;
                synchronized (pending) {
                    next = pending.poll();
                }
                if (next == null) {
                    return;
                }
                for (Listener listener : all) {
                    listener.onEvent((Long) next[0], (Integer) next[1], (AnalyticsEvent) next[2]);
                }
            }
        }
    }

    public final Listeners listeners = new Listeners();

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, AnalyticsEvent event) {
        listeners.queue(eventTime, eventId, event);
        listeners.flush();
    }
}
