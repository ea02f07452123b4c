// Stand-in for CameraX camera-pipe's graph errors: why a camera graph stopped.
package unnamed;

public abstract class GraphException {
}
