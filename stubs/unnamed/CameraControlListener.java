// Stand-in for CameraX's capture result listener of a camera control: told of each completed capture.
package unnamed;

public interface CameraControlListener {
    // Listeners that do not follow completed captures ignore them.
    default void onCaptureCompleted(CaptureConfig2 config, long frameNumber, Callback3 response) {
    }
}
