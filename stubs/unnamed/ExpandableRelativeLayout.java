// Stand-in for the internals of the expandable layout library's ExpandableRelativeLayout that its animator listener
// (AnimationListener2 kind 4) sets: the animation flags, the pending position and the closed size along its axis.
// The app's own ExpandableRelativeLayout (com.norvotix.widgets.expendableLayoutExtends) animates itself.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    public boolean pendingLayout;
    public boolean isAnimating;
    public boolean isExpanded;
    public int pendingPosition;
    public int closePosition;
    public int orientation = LinearLayout.VERTICAL;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public boolean isVertical() {
        return orientation == LinearLayout.VERTICAL;
    }
}
