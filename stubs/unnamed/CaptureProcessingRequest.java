// Stand-in for CameraX's ProcessingRequest: a capture request and its callback; the members the code calls are not written yet.
package unnamed;

public class CaptureProcessingRequest {
}
