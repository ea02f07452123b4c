// Stand-in for a session tracker shared by camera control and metrics; the members the code calls are not written yet.
package unnamed;

public class SessionTracker {
    /** The app events session in progress (Facebook SDK), restored from preferences when none is held. */
    public static volatile StoredSession currentSession;
}
