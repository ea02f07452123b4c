// Stand-in for CameraX's CameraIdListIncorrectException: the device's camera list failed validation; it carries
// the number of cameras seen, so a retry can tell when the list has changed.
package unnamed;

public final class CameraRetryException extends Exception {
    public final int availableCameraCount;

    public CameraRetryException(int availableCameraCount, Throwable cause) {
        super("Expected camera missing from device.", cause);
        this.availableCameraCount = availableCameraCount;
    }
}
