package unnamed;

import android.content.Context;
import java.lang.ref.WeakReference;

public class ReportLoadListener {
    public ReportLoadListener(MultiActionHandler p0, int p1, WeakReference p2, Context p3, int p4) {
    }
}
