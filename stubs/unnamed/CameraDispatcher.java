// Stand-in for the channel send that camera-pipe's availability listeners use: the event joins the callback's queue.
package unnamed;

public final class CameraDispatcher {
    private CameraDispatcher() {
    }

    public static boolean dispatch(CameraCallback callback, Object event) {
        return callback.events.offer(event);
    }
}
