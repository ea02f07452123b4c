// Stand-in for CameraX's stream sharing use case (renamed): one camera stream shared by the child
// use cases through its adapter. rebuild keeps the stream set-up it is given; notifyReset tells
// its update listeners.
package unnamed;

public class SessionState2 extends FeatureCombo {
    public CaptureOptions options;
    public StreamSpec captureConfig;
    public Object extras;
    public VirtualCameraAdapter adapter;
    public String cameraId;
    public CameraInfo secondaryCamera;

    public Object getCamera() {
        return camera;
    }

    public String getCameraId() {
        return cameraId;
    }

    // The second camera of a dual-camera stream, or null.
    public CameraInfo getConfig() {
        return secondaryCamera;
    }

    public void rebuild(String cameraId, String secondaryId, CaptureOptions options, StreamSpec captureConfig, Object extras) {
        this.cameraId = cameraId;
        this.options = options;
        this.captureConfig = captureConfig;
        this.extras = extras;
    }

    public void notifyReset() {
        notifyUpdated();
    }
}
