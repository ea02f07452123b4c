// Stand-in for a renamed Play services / Firebase internal (StatusTaskHelper); only the members the code calls.
package unnamed;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusTaskHelper {
    // Completes the task with the result when the status is a success, else with the status as an ApiException.
    public static void completeTask(Status status, Object result, TaskCompletionSource source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new com.google.android.gms.common.api.ApiException(status));
        }
    }
}
