/*
 * Holds the state of timed requests for one context: a request queue, a scheduler, a connection
 * listener and state, open and closed flags, and a timeout.
 */
package unnamed;

import android.content.Context;

public final class TimedRequestManager {
    public final Context context;
    public ConnectionListener listener;
    public boolean active;
    public boolean closed;
    public ConnectionState2 state;
    public final VideoFrameScheduler scheduler;
    public final RequestQueue requestQueue;
    public long timeoutMs;

    public TimedRequestManager(Context context2, VideoFrameScheduler videoFrameScheduler) {
        // The application context is kept instead of the given one, so the manager does not hold
        // on to an activity.
        this.context = context2.getApplicationContext();
        this.scheduler = videoFrameScheduler;
        // The default timeout is 15000 ms, that is, 15 seconds.
        this.timeoutMs = 15000L;
        this.requestQueue = new RequestQueue();
        this.state = ConnectionState2.INITIAL;
    }
}
