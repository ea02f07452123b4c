// The app's notification settings row check listener (MultiTypeAdapter2) under its shrunk name; what it does on a
// change is not written here.
package unnamed;

import android.widget.CompoundButton;

public class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public NotificationCheckListener(MultiTypeAdapter2 p0, NotificationItem p1, byte p2) {
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
    }
}
