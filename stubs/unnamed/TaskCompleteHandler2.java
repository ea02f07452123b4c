// Stand-in for a renamed library class that CallbackAdapter3, CloudSyncHelper, MultiTypeHolder3 use.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import android.content.Context;
import java.util.HashMap;

public class TaskCompleteHandler2 implements OnCompleteListener {
    public Context context;

    public TaskCompleteHandler2(HashMap p0, Context p1, so1 p2, byte p3) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
