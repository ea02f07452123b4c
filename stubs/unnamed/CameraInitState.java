// Stand-in for CameraX's camera initializer with its timeout; the members the code calls are not written yet.
package unnamed;

public class CameraInitState {
}
