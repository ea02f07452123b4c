// Stand-in for CameraX's CameraCaptureResult.EmptyCameraCaptureResult: a capture result that knows nothing.
package unnamed;

public class EmptyCaptureResult extends CaptureResult {
    @Override
    public TagCollection getTags() {
        return new TagCollection();
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }
}
