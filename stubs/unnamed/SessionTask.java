// Stand-in for the CameraX provider's main-thread unbind task (kind 13, unbindAll before a shutdown): no use case is
// bound here, so it only resets the provider's camera operating mode to unknown.
package unnamed;

public final class SessionTask implements Runnable {
    public final CrashSession session;
    public final byte kind;

    public SessionTask(CrashSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        session.setCameraOperatingMode(0);
    }
}
