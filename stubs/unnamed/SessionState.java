// Stand-in for a renamed library class that ActionRunnable4, AppHelper, CameraStateMapper use.
package unnamed;

public class SessionState {

    public static Object INITIAL;

    public static Object Initial;

    public SessionState(Object p0, Object p1, Object p2, Object p3, Object p4) {
    }

    public static Object Companion;

    public static boolean CLOSING;

    public static boolean CLOSED;

    public static boolean RELEASING;

    public static int RELEASED;

    public static boolean OPENING;

    public static boolean OPEN;

    public static int PENDING_OPEN;

    public boolean needsRefresh;
}
