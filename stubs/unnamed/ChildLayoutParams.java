// Stand-in for the renamed layout params (margin layout params of the collapsing view's parent) that CollapseAnimationListener casts to.
package unnamed;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
