// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

import android.view.WindowManager;

public class WindowDragListener extends SwipeDismissListener {
    public WindowDragListener(Object p0, ActionHandler p1, Object p2, WindowManager p3, ScreenHost p4) {
        super((android.view.View) p0, p1);
    }
}
