// Stand-in for a renamed library class that MultiActionHandler uses.
package unnamed;

public class Resettable extends RuntimeException {
    public Resettable() {
    }

    public Resettable(String message) {
        super(message);
    }
}
