// The app's tutorial row action (TutorialViewHolder) under its shrunk name; what it does on a press is not written
// here.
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
