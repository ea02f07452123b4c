// Stand-in for CameraX's SessionConfig.ErrorListener: told when a use case's capture session fails, so that the
// use case can rebuild its pipeline.
package unnamed;

public interface SessionErrorListener {
    void dispatch(ErrorHandler errorHandler);

    // The session of this config could not use its surface; listeners that do not rebuild on it ignore it.
    default void onError(CaptureSessionConfig config) {
    }
}
