// Stand-in for CameraX's SessionConfig.ErrorListener: told when a use case's capture session fails, so that the
// use case can rebuild its pipeline.
package unnamed;

public interface SessionErrorListener {
    void dispatch(ErrorHandler errorHandler);
}
