// Stand-in for CameraX's CameraControl capture-result listener: told of each capture result.
package unnamed;

public interface CameraControlListener {
}
