// Stand-in for a Play services task continuation of the phenotype (remote flags) client: passes on the call's result,
// or its failure.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class TaskResultMapper implements Continuation<Object, Object> {
    public final byte kind;

    public TaskResultMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            throw e != null ? e : new IllegalStateException("Task was cancelled");
        }
        return task.getResult();
    }
}
