package unnamed;

import android.widget.LinearLayout;

public class TutorialTarget {
    public TutorialTarget(int p0, int p1, LinearLayout p2, Object p3, boolean p4, int p5) {
    }
}
