// Stand-in for the support library's CoordinatorLayout.LayoutParams as the shrunk code reads it: the child's behavior.
package unnamed;

import android.view.ViewGroup;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewBehavior behavior;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }
}
