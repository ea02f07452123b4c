// Stand-in for a renamed Play services / Firebase internal (StatusExceptions); only the members the code calls.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class StatusExceptions {
    // The exception of a failed status: resolvable when the status carries a resolution.
    public static ApiException fromStatus(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
