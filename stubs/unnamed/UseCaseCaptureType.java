// Stand-in for CameraX's capture type of a use case.
package unnamed;

public enum UseCaseCaptureType {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, UNDEFINED
}
