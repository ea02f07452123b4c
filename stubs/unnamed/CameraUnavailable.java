// Stand-in for camera-pipe's camera event "camera unavailable": the id of the camera that another client holds.
package unnamed;

public final class CameraUnavailable {
    public final String cameraId;

    public CameraUnavailable(String cameraId) {
        this.cameraId = cameraId;
    }
}
