// Stand-in for a session tracker shared by camera control (the camera controls that capture results go to) and metrics.
package unnamed;

public class SessionTracker {
    /** The app events session in progress (Facebook SDK), restored from preferences when none is held. */
    public static volatile StoredSession currentSession;

    // Player sessions (media metrics): one id per window sequence of a period, made when first asked for.
    public final java.util.HashMap<Long, String> sessionIds = new java.util.HashMap<>();

    public String sessionIdFor(Timeline timeline, MediaPeriodId periodId) {
        String id = sessionIds.get(periodId.windowSequenceNumber);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            sessionIds.put(periodId.windowSequenceNumber, id);
        }
        return id;
    }

    // Camera capture results go to the camera controls registered here, each with the dispatch it runs on.
    public final java.util.LinkedHashMap<Camera2SessionController, Object> controls = new java.util.LinkedHashMap<>();

    // Takes the control off the listeners (before it is registered again, and when it is reset).
    public void attach(Camera2SessionController control) {
        synchronized (controls) {
            controls.remove(control);
        }
    }

    public void track(Camera2SessionController control, Object dispatch) {
        synchronized (controls) {
            controls.put(control, dispatch);
        }
    }
}
