// Stand-in for a renamed library class that MultiActionHandler2 uses.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class TaggedCompleteListener implements OnCompleteListener {
    public TaggedCompleteListener(MultiActionHandler2 p0, byte p1) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
