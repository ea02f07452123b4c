// Stand-in for a dashboard controller that a suspend body waits on; the members the code calls are not written yet.
package unnamed;

public class CallbackDelegate2 {
    // As the camera session's listener of a capture session (ForwardingListener forwards to it): told when the
    // session starts and ends; this base does nothing then.
    public void onStarted() {
    }

    public void onFinished() {
    }

    // The latch that a dashboard controller's suspend body waits on; nothing here releases it (nothing starts that body).
    public final java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
}
