// Stand-in for CameraX camera-pipe's graph state "stopping": the one instance a stopping camera graph reports.
package unnamed;

public final class GraphStoppingError extends GraphException {
    public static final GraphStoppingError STOPPING = new GraphStoppingError("GRAPH_STOPPING");

    public GraphStoppingError(String name) {
        super(name);
    }
}
