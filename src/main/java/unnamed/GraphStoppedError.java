/*
 * GraphException subtype whose shared INSTANCE carries the message GRAPH_STOPPED.
 */
package unnamed;

public final class GraphStoppedError extends GraphException {
    public static final GraphStoppedError INSTANCE = new GraphStoppedError("GRAPH_STOPPED");
    public GraphStoppedError(String msg) {
        super(msg);
    }
}
