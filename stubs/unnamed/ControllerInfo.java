// Stand-in for CameraX's CameraInfo base as a camera view controller extends it: the camera selector that picks
// this camera, and the way its lens faces (-1 unknown, 0 front, 1 back, 2 external).
package unnamed;

public interface ControllerInfo {
    CameraConfig getPresenters();

    default int getLensFacing() {
        return -1;
    }
}
