// The app's store row resubscribe action (MultiTypeAdapter2) under its shrunk name; what it does on a press is not
// written here.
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
