package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

/**
 * Pending result whose {@link #b(Status)} ignores its argument and returns the
 * status given at construction.
 */
public final class StatusPendingResult extends BasePendingResult {

    public final Status status;

    public StatusPendingResult(Status status) {
        super(null);
        this.status = status;
    }

    @Override
    public Result b(Status status) {
        return this.status;
    }
}
