// Stand-in for a renamed library class that CallbackAdapter3 uses.
package unnamed;

import android.view.View;

public class TimeListHeaderAction implements OnOptionClickListener {
    public TimeListHeaderAction(ReviewCountFragment p0, BaseActivity p1, int p2, byte p3) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
