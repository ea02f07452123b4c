// Stand-in for the renamed web dialog error of the social sign-in library: a message, an error code and the failing
// url.
package unnamed;

public class WebDialogException extends RuntimeException {
    public final int errorCode;
    public final String failingUrl;

    public WebDialogException(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }
}
