// Stand-in for a renamed library class that ActionRunnable4 and CameraStateMapper use.
package unnamed;

public class SessionState {

    public static Object INITIAL;

    public static Object Initial;

    // The camera's states (CameraX's CameraInternal.State), told apart by name.
    public String name;

    public SessionState(String name) {
        this.name = name;
    }

    public static final SessionState CLOSING = new SessionState("CLOSING");

    public static final SessionState CLOSED = new SessionState("CLOSED");

    public static final SessionState RELEASING = new SessionState("RELEASING");

    public static final SessionState RELEASED = new SessionState("RELEASED");

    public static final SessionState OPENING = new SessionState("OPENING");

    public static final SessionState OPEN = new SessionState("OPEN");

    public static final SessionState PENDING_OPEN = new SessionState("PENDING_OPEN");

    public boolean needsRefresh;
}
