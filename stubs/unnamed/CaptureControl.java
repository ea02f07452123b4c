// Stand-in for CameraX's ImageCaptureControl: told when a capture request is done (submitted or failed),
// so the flash mode locked for it is unlocked.
package unnamed;

public class CaptureControl {
    public boolean flashLocked;

    public void onRequestFinished() {
        flashLocked = false;
    }
}
