// Stand-in for CameraX's camera initializer: a step that opens the camera.
package unnamed;

public interface CameraInitTask {
}
