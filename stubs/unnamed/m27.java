// Stand-in for CameraX's StreamUseCase.
package unnamed;

public enum m27 {
    DEFAULT,
    PREVIEW,
    STILL_CAPTURE,
    VIDEO_RECORD,
    PREVIEW_VIDEO_STILL,
    VIDEO_CALL
}
