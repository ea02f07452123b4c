// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.widget.CompoundButton;

public class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public NotificationCheckListener(MultiTypeAdapter2 p0, NotificationItem p1, byte p2) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
