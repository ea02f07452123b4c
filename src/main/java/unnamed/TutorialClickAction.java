/*
 * An option click listener with two constructors, one taking a byte, adapter, holder and item, the
 * other a fragment, views, activity and int; neither keeps its arguments.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import com.norvotix.widgets.textview.TextViewCustom;

public class TutorialClickAction implements OnOptionClickListener {
    public TutorialClickAction(byte p0, int p1, MultiTypeAdapter2 p2, TutorialExpandHolder p3, VideoTutorialItem p4) {
    }

    public TutorialClickAction(RulesLearnWordsFragment p0, RelativeLayout p1, TextViewCustom p2, TextViewCustom p3, BaseAuthActivity p4, int p5) {
    }

    /**
     * Returns false for every view, so no click is reported as handled.
     */
    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
