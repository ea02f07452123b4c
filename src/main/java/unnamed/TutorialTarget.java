package unnamed;

import android.view.View;

/** A tutorial hint's target: another name of HintInfo with nothing of its own. */
public class TutorialTarget extends HintInfo {
    public TutorialTarget(int p0, int p1, View p2, Object p3, boolean p4, int p5) {
        super(p0, p1, p2, (View) p3, p4, p5);
    }
}
