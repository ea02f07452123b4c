package unnamed;

/**
 * The email check service's answer for an address (AppUtils.parseDebounceResponse): its status code
 * (4, 5, 7 and 8 mean the address can take mail; 6, 2 and 3 name their own errors) and a message
 * to show, empty when the service gave none.
 */
public final class EmailCheckResult {
    public final int status;
    public final String message;

    public EmailCheckResult(int status, String message) {
        this.status = status;
        this.message = message == null ? "" : message;
    }
}
