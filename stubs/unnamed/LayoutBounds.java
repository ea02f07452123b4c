// Stand-in for a flow (chips) layout manager's canvas: the area of the list that items are laid into.
package unnamed;

import android.graphics.Rect;

public class LayoutBounds {
    public final Rect area = new Rect();

    public int top() {
        return area.top;
    }

    public int minEdge() {
        return area.left;
    }

    public int maxEdge() {
        return area.right;
    }
}
