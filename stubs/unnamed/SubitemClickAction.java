// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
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
