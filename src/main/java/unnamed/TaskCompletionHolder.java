/*
 * Holds one Play services TaskCompletionSource, whose task any holder of this object can complete.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletionHolder {
    public TaskCompletionSource taskSource;
}
