// Stand-in for CameraX's Quirks as a camera info hands them out (renamed): the device quirks of a camera. Nothing is
// read from it here.
package unnamed;

public class LayoutInfo {
}
