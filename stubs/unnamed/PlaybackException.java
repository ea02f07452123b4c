// Stand-in for TODO.
package unnamed;

public class PlaybackException extends RuntimeException {
    public PlaybackException(String message) {
        super(message);
    }
}
