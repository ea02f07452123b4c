// Stand-in for a renamed library class that ActionHandler4 uses.
package unnamed;

public class StateWatcher extends RuntimeException {
    public StateWatcher() {
    }

    public StateWatcher(String message) {
        super(message);
    }
}
