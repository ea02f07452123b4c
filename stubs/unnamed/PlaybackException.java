// Stand-in for ExoPlayer's PlaybackException: why playback failed, with its error code.
package unnamed;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
