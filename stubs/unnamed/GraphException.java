// Stand-in for TODO.
package unnamed;

public class GraphException extends RuntimeException {
    public GraphException(String message) {
        super(message);
    }
}
