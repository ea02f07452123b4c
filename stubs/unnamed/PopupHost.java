// Stand-in for the renamed host of a popup: the view the popup is anchored to.
package unnamed;

import android.view.View;

public class PopupHost {
    public View anchorView;
}
