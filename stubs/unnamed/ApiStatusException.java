// Stand-in for Play services' ApiException: a call that ended with a failure status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
