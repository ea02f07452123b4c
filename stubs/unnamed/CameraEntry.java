// Stand-in for CameraX's CameraInfo as a camera filter sees it: one camera of the device.
package unnamed;

public interface CameraEntry {
}
