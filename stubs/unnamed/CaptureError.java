// Stand-in for CameraX's capture failure event: which capture failed and why.
package unnamed;

public class CaptureError {
    public final int captureId;
    public final CaptureException failure;

    public CaptureError(int captureId, CaptureException failure) {
        this.captureId = captureId;
        this.failure = failure;
    }
}
