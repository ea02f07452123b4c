// Stand-in for CameraX camera-pipe's CameraId formatting.
package unnamed;

public final class CameraIds {
    private CameraIds() {
    }

    public static String format(String cameraId) {
        return "Camera-" + cameraId;
    }
}
