// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class ServerErrorException extends RuntimeException {
    public ServerErrorException() {
    }

    public ServerErrorException(String message) {
        super(message);
    }

    public ServerErrorException(int p0, int p1, String p2) {
    }
}
