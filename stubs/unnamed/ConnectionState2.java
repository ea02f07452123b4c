// Stand-in for ExoPlayer's Clock as a frame scheduler reads time from it; the members the code calls are not written yet.
package unnamed;

public class ConnectionState2 {
    // the value that a request manager's state starts with
    public static final ConnectionState2 INITIAL = new ConnectionState2();
    // the clock a video frame scheduler starts with: the system's
    public static final ConnectionState2 DEFAULT = new ConnectionState2();
}
