// Stand-in for CameraX camera-pipe's listener of a capture sequence: told when the sequence stops, is reset or is
// cancelled.
package unnamed;

public interface CaptureListener {
    void onCaptureStopped();

    void onCaptureReset();

    void onCaptureCancel();
}
