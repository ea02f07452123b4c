// Stand-in for camera-pipe's camera event "camera available": the id of the camera that can be opened again.
package unnamed;

public final class CameraAvailable {
    public final String cameraId;

    public CameraAvailable(String cameraId) {
        this.cameraId = cameraId;
    }
}
