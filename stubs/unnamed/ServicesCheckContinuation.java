// Stand-in for the continuation after a Play services availability check: the checked call's task is passed on.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ServicesCheckContinuation implements Continuation {
    public final PendingRequestHolder owner;
    public final byte kind;

    public ServicesCheckContinuation(PendingRequestHolder owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
