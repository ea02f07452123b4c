// Stand-in for Firebase's heartbeat logger that the crash reporter may have seen; the members the code calls are not written yet.
package unnamed;

public class HeartbeatLogger {
}
