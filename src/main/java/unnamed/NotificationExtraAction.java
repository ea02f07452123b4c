// The app's notification settings row action (MultiTypeAdapter2) under its shrunk name; what it does on a press is
// not written here.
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
