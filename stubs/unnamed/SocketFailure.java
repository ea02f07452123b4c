// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

public class SocketFailure extends RuntimeException {
    public SocketFailure() {
    }

    public SocketFailure(String message) {
        super(message);
    }
}
