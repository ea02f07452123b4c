// Stand-in for a coroutine job of a camera session, and for a camera's subscription in the camera-pipe listener
// registry (ListenerRegistry): callback hears the camera's events (a GraphCameraError when the camera fails).
package unnamed;

public class Subscription3 {
    public interface Listener {
        void onEvent(Object event);
    }

    public Listener callback;
}
