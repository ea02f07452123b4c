// Stand-in for Firebase messaging's bind request (renamed): the intent handed to the service and the
// completion its sender waits on.
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResult {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public TaskResult(Intent intent) {
        this.intent = intent;
    }
}
