// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;

public class NotificationExtraAction implements OnOptionClickListener {
    public NotificationExtraAction(MultiTypeAdapter2 p0, NotificationItem p1, byte p2) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
