// Stand-in for CameraX's CameraInfo base as a camera view controller extends it.
package unnamed;

public interface ControllerInfo {
}
