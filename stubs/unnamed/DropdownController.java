// Stand-in for the material library's exposed-dropdown end icon: the icon follows whether the input's suggestion
// popup shows.
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownController {
    public final AutoCompleteTextView inputView;
    public final View endIcon;
    public boolean popupShowing;

    public DropdownController(AutoCompleteTextView inputView, View endIcon) {
        this.inputView = inputView;
        this.endIcon = endIcon;
    }

    public void updatePopupState(boolean showing) {
        if (endIcon != null) {
            endIcon.setActivated(showing);
        }
    }
}
