// Stand-in for a renamed library class that CallbackAdapter3, CloudSyncHelper, MultiTypeHolder3 use.
package unnamed;

import android.content.Context;
import java.util.HashMap;

public class TaskCompleteHandler2 {
    public Context context;

    public TaskCompleteHandler2(HashMap p0, Context p1, so1 p2, byte p3) {
    }
}
