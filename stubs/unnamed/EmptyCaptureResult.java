// Stand-in for CameraX's CameraCaptureResult.EmptyCameraCaptureResult: a capture result that knows nothing.
package unnamed;

public class EmptyCaptureResult extends CaptureResult {
}
