// Stand-in for the chips layout's laid-out item: the view's rectangle in the row and its adapter
// position; row strategies move the rectangle.
package unnamed;

import android.graphics.Rect;

public final class LaidOutItem {
    public final Rect bounds;
    public final int position;

    public LaidOutItem(Rect bounds, int position) {
        this.bounds = bounds;
        this.position = position;
    }
}
