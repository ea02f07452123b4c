// Stand-in for CameraX's CameraConfig as a camera hands it out (renamed); the virtual camera passes its parent's on.
package unnamed;

public class CameraConfigValue {
}
