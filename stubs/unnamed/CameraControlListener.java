// Stand-in for CameraX's capture result listener of a camera control: told of each completed capture.
package unnamed;

public interface CameraControlListener {
    // Listeners that do not follow completed captures ignore them.
    default void onCaptureCompleted(CaptureConfig2 config, long frameNumber, Callback3 response) {
    }

    // Told of a capture request as it is issued, and of the settings snapshot it was built with.
    default void onRequest(RequestSpec request) {
    }

    default void onSettings(SettingsSnapshotBuilder2 settings) {
    }
}
