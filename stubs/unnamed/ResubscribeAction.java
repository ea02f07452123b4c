// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;

public class ResubscribeAction implements OnOptionClickListener {
    public ResubscribeAction(MultiTypeAdapter2 p0, ResourceRequest p1, byte p2) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
