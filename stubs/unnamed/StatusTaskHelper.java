// Stand-in for a renamed Play services / Firebase internal (StatusTaskHelper); only the members the code calls.
package unnamed;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

public class StatusTaskHelper {
    public static void completeTask(Status a0, Object a1, TaskCompletionSource a2) {
    }
    // TODO class Status
}
