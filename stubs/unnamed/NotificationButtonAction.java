// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;

public class NotificationButtonAction implements OnOptionClickListener {
    public NotificationButtonAction(byte p0, MultiTypeAdapter2 p1, NotificationItem p2, TutorialViewHolder p3, boolean p4) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
