// Stand-in for the internals of Material's BottomSheetBehavior that the shrunk code reads under their shrunk names
// (which window insets the sheet applies as padding or margin, and the insets it kept), on the real behavior.
package unnamed;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    // paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets
    public boolean p, q, r;
    // marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets
    public boolean t, u, v;
    // gestureInsetBottom, insetBottom, insetTop
    public int n, w, x;
    // materialShapeDrawable: the sheet's background shape, when it has one.
    public ShapeBackgroundDrawable j;

    // viewRef: the sheet view, kept when the behavior lays it out.
    public java.lang.ref.WeakReference<V> Y;

    @Override
    public boolean onLayoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout parent, V child, int layoutDirection) {
        Y = new java.lang.ref.WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    // viewDragHelper: whether a drag or settle of the sheet is still moving it (Q.isActive()).
    public SettleTracker Q = new SettleTracker();
    // state: the sheet's state as setStateInternal keeps it (2 settling).
    public int P;

    public static class SettleTracker {
        public boolean settling;

        public boolean isActive() {
            return settling;
        }
    }

    // setStateInternal: the sheet takes the state.
    public void u(int state) {
        P = state;
        setState(state);
    }

    // updatePeekHeight: the peek height is laid out again with the new insets.
    public void A() {
        setPeekHeight(getPeekHeight());
    }
}
