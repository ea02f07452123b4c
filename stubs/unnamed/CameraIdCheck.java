// Stand-in for the camera library's id check: a camera id must be given.
package unnamed;

public final class CameraIdCheck {
    public static String verify(String cameraId) {
        if (cameraId == null || cameraId.isEmpty()) {
            throw new IllegalArgumentException("Camera id must not be empty");
        }
        return cameraId;
    }
}
