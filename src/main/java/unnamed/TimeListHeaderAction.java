// The app's review time list header action (ReviewCountFragment) under its shrunk name; what it does on a press is
// not written here.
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
