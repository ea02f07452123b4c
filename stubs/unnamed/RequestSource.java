// Stand-in for a renamed library class that MultiActionHandler uses.
package unnamed;

public class RequestSource extends RuntimeException {
    public RequestSource() {
    }

    public RequestSource(String message) {
        super(message);
    }
}
