// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

import android.view.View;

public class RangeValue1 {
    public MenuModel menu;

    public View menuView;

    public OverflowPopup activePopup;

    public Object pendingTask;
}
