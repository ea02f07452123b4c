// Stand-in for CameraX's ImageCapture use case; the members the code calls are not written yet.
package unnamed;

public class StillCaptureUseCase {
}
