/*
 * Adds an onNestedScroll overload that takes a type and a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollParent {
  void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed, int type, int[] consumed);
}
