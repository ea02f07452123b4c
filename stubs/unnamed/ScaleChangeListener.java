// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

public class ScaleChangeListener extends RuntimeException {
    public ScaleChangeListener() {
    }

    public ScaleChangeListener(String message) {
        super(message);
    }
}
