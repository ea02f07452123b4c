// Stand-in for the camera library's use case capture type (UseCaseConfigFactory.CaptureType).
package unnamed;

public enum CaptureType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
