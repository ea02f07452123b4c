package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusResult {
    public final ResultStatus result;

    /**
     * An explicit result wins. Otherwise a cancelled task maps to Status.RESULT_CANCELED and state 64 maps to
     * Status.RESULT_INTERNAL_ERROR. Any other case leaves result null.
     */
    public StatusResult(ReleasableTask task, ResultStatus result) {
        if (result != null) {
            this.result = result;
            return;
        }
        if (task.isCanceled()) {
            this.result = ResultStatus.fromStatus(Status.RESULT_CANCELED);
            return;
        }
        if (task.state == 64) {
            this.result = ResultStatus.fromStatus(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        this.result = null;
    }
}
