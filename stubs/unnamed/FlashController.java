// Stand-in for CameraX's screen flash wrapper: holds the pending screen flash request until it is completed.
package unnamed;

public class FlashController {
    public final Object lock = new Object();
    public Object pendingFlash;

    // Ends the pending flash, if any.
    public void complete() {
        synchronized (lock) {
            pendingFlash = null;
        }
    }
}
