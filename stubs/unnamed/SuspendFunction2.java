// Stand-in for CameraX camera-pipe's camera device manager as its tasks reach it; the members the code calls are not written yet.
package unnamed;

public class SuspendFunction2 {
}
