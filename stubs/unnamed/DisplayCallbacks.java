// Stand-in for Firebase In-App Messaging's DisplayCallbacks: what the display reports back about a message.
package unnamed;

public interface DisplayCallbacks {
    default void impressionDetected() {
    }

    default void messageDismissed() {
    }

    default void messageClicked() {
    }
}
