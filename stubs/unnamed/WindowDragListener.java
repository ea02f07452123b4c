// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

import android.view.WindowManager;

public class WindowDragListener {
    public WindowDragListener(Object p0, ActionHandler p1, Object p2, WindowManager p3, ScreenHost p4) {
    }
}
