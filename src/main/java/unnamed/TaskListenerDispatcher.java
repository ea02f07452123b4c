/*
 * Delivers a task outcome to one of four Play services task listener kinds, chosen by the type
 * byte. It notifies the shared task hooks about the task before each listener call.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskListenerDispatcher implements ListenerCallback {
    public final byte type;
    public final ReleasableTask task;

    public TaskListenerDispatcher(ReleasableTask task, byte type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void dispatch(Object arg1, Object arg2) {
        byte type = this.type;
        ReleasableTask task = this.task;
        // Type 0 is success, 1 failure, 2 completion, and any other value cancellation; arg1 must
        // be the matching listener type or the cast throws.
        switch (type) {
            case 0:
                OnSuccessListener listener = (OnSuccessListener) arg1;
                StatusResult onSuccess = (StatusResult) arg2;
                TaskHooks.shared.onDispatch(task);
                listener.onSuccess(onSuccess);
                return;
            case 1:
                OnFailureListener listener2 = (OnFailureListener) arg1;
                StatusResult onFailure = (StatusResult) arg2;
                TaskHooks.shared.onDispatch(task);
                // Failure passes the result field of the status, not the status itself.
                listener2.onFailure(onFailure.result);
                return;
            case 2:
                OnCompleteListener listener3 = (OnCompleteListener) arg1;
                StatusResult onComplete = (StatusResult) arg2;
                TaskHooks.shared.onDispatch(task);
                // Completion hands the listener the task and cancellation passes nothing, so in
                // these two cases arg2 is cast but not used.
                listener3.onComplete(task);
                return;
            default:
                OnCanceledListener listener4 = (OnCanceledListener) arg1;
                StatusResult onCanceled = (StatusResult) arg2;
                TaskHooks.shared.onDispatch(task);
                listener4.onCanceled();
                return;
        }
    }
}
