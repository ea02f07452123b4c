// Stand-in for CameraX camera-pipe's graph errors: why a camera graph stopped, by name.
package unnamed;

public abstract class GraphException {
    public final String name;

    public GraphException(String name) {
        this.name = name;
    }
}
