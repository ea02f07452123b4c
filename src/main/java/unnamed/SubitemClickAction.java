// The app's store row sub-item action (MultiTypeAdapter2) under its shrunk name; what it does on a press is not
// written here.
package unnamed;

import android.view.View;

public class SubitemClickAction implements OnOptionClickListener {
    public SubitemClickAction(MultiTypeAdapter2 p0, int p1, int p2, byte p3) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
