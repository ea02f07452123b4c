// Stand-in for a session tracker shared by camera control and metrics; the members the code calls are not written yet.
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
}
