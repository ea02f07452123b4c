// Stand-in for the Play services task helper: a successful status sets the result, any other
// status fails the task with an ApiException.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHelper {

    public static <T> void setResult(Status status, T result, TaskCompletionSource<T> source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(status));
        }
    }
}
