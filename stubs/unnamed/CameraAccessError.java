// Stand-in for CameraX's camera access failure while a configuration is checked.
package unnamed;

public class CameraAccessError extends Exception {
    public CameraAccessError(String message) {
        super(message);
    }
}
