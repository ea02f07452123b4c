// Stand-in for Firebase Storage's exception (renamed ResultStatus): the error that a storage task reports, made from a Play services status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ResultStatus extends Exception {
    public final Status status;

    public ResultStatus(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public static ResultStatus fromStatus(Status status) {
        return new ResultStatus(status);
    }
}
