// Stand-in for a renamed library class that ActionRunnable4, AppHelper, CameraStateMapper use.
package unnamed;

public class SessionState {

    public static Object INITIAL;

    public static Object Initial;

    public SessionState(Object p0, Object p1, Object p2, Object p3, Object p4) {
    }

    // The camera's states (CameraX's CameraInternal.State), told apart by name.
    public String name;

    public SessionState(String name) {
        this.name = name;
    }

    public static Object Companion;

    public static final SessionState CLOSING = new SessionState("CLOSING");

    public static final SessionState CLOSED = new SessionState("CLOSED");

    public static final SessionState RELEASING = new SessionState("RELEASING");

    public static final SessionState RELEASED = new SessionState("RELEASED");

    public static final SessionState OPENING = new SessionState("OPENING");

    public static final SessionState OPEN = new SessionState("OPEN");

    public static final SessionState PENDING_OPEN = new SessionState("PENDING_OPEN");

    public boolean needsRefresh;
}
