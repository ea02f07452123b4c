// Stand-in for Crashlytics' remote-config rollouts listener: once the active rollouts have loaded (kind 3), the new
// subscriber is told of them.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class SuccessHandler implements OnSuccessListener {
    public final byte kind;
    public final Object owner;
    public final Task task;
    public final Object target;

    public SuccessHandler(Object owner, Task task, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.target = target;
    }

    // Kind 1: a provider's token (MultiTypeHolder2.fetchValue) goes on to the listener's task.
    public SuccessHandler(Object owner, byte kind) {
        this(owner, null, null, kind);
    }

    @Override
    public void onSuccess(Object rollouts) {
        if (kind == 1) {
            ((TokenCompletionListener) owner).enqueueTask(rollouts);
            return;
        }
        if (target instanceof CallbackTarget) {
            ((CallbackTarget) target).handle(String.valueOf(rollouts));
        }
    }
}
