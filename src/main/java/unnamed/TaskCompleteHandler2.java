// The completion listener of the app's realtime database writes (the current course code, a course's stats summary),
// shrunk name. There is no server: a failed write is logged and the values stay local.
package unnamed;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;

public class TaskCompleteHandler2 implements OnCompleteListener {
    public Object values;
    public Context context;
    public Object target;
    public byte kind;

    // kind 5: the stats summary map written at reference
    public TaskCompleteHandler2(HashMap values, Context context, DatabaseReference reference, byte kind) {
        this.values = values;
        this.context = context;
        this.target = reference;
        this.kind = kind;
    }

    // kind 4: the current course code written for user
    public TaskCompleteHandler2(FirebaseDatabase database, Context context, AccountUser user, byte kind) {
        this.values = database;
        this.context = context;
        this.target = user;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            Log.w("TaskCompleteHandler2", "write " + kind + " failed", task.getException());
        }
    }
}
