// Stand-in for CameraX camera-pipe's request abort callback; the members the code calls are not written yet.
package unnamed;

public class AbortCallback {
}
