// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.view.View;

public class NotificationToggleAction implements OnOptionClickListener {
    public NotificationToggleAction(TutorialViewHolder p0, byte p1) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
