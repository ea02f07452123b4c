/*
 * Keeps a view at target offsets measured from its initial top and left, by shifting it by the gap
 * between where it should be and where it is now.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
  public final View view;

  public int initialTop, initialLeft;
  public int targetTop, targetLeft;

  public boolean verticalEnabled = true;
  public boolean horizontalEnabled = true;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public final void applyOffsets() {
    int top = view.getTop();
    // The shift is the target minus the view's current distance from initialTop. For example,
    // initialTop 10, top 15 and targetTop 8 give a shift of 3, so the view lands at top 18.
    int targetTop = this.targetTop - (top - initialTop);
    int left = view.getLeft();
    int targetLeft = this.targetLeft - (left - initialLeft);

    WeakHashMap weakHashMap = ViewCompat2.viewCache;
    view.offsetTopAndBottom(targetTop);
    view.offsetLeftAndRight(targetLeft);
  }

  public final boolean setTopOffset(int offset) {
    // Returns false and changes nothing when vertical offsets are disabled or the target is
    // already offset.
    if (!verticalEnabled || targetTop == offset) return false;
    targetTop = offset;
    applyOffsets();
    return true;
  }
}
