// Stand-in for a Play services callback binder (a renamed library class): the binder a remote
// service answers through; its answer completes the task it was made for.
package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallbackBinder extends Binder {
    public final TaskCompletionSource source;
    public final byte kind;

    public TaskCallbackBinder(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
