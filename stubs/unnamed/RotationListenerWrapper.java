// Stand-in for CameraX's RotationProvider listener wrapper; the members the code calls are not written yet.
package unnamed;

public class RotationListenerWrapper {
}
