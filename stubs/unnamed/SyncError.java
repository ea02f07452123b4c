// Stand-in for the realtime database's error: a negative code, a message and details, made from the status and
// reason a server request ended with.
package unnamed;

/**
 * Maps a server status to a negative code; unlike the library, a null status gives UNKNOWN_ERROR
 * rather than throwing, and expired or invalid token statuses are unknown here.
 */
public class SyncError {
    public static final int DATA_STALE = -1;
    public static final int OPERATION_FAILED = -2;
    public static final int PERMISSION_DENIED = -3;
    public static final int DISCONNECTED = -4;
    public static final int UNAVAILABLE = -10;
    public static final int NETWORK_ERROR = -24;
    public static final int WRITE_CANCELED = -25;
    public static final int UNKNOWN_ERROR = -999;

    public final int code;
    public final String message;
    public final String details;

    public SyncError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public static SyncError fromStatus(String status, String reason) {
        int code;
        switch (status == null ? "" : status.toLowerCase()) {
            case "datastale": code = DATA_STALE; break;
            case "failure": code = OPERATION_FAILED; break;
            case "permission_denied": code = PERMISSION_DENIED; break;
            case "disconnected": code = DISCONNECTED; break;
            case "unavailable": code = UNAVAILABLE; break;
            case "network_error": code = NETWORK_ERROR; break;
            case "write_canceled": code = WRITE_CANCELED; break;
            default: code = UNKNOWN_ERROR; break;
        }
        String message = reason != null ? reason : "The request ended with status " + status + ".";
        return new SyncError(code, message, null);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
