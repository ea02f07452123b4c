// Stand-in for TODO.
package unnamed;

public class RendererException extends RuntimeException {
    public RendererException(String message) {
        super(message);
    }
}
