package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import android.content.Context;
import java.lang.ref.WeakReference;

public class ReportLoadListener implements OnCompleteListener {
    public ReportLoadListener(MultiActionHandler p0, int p1, WeakReference p2, Context p3, int p4) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
