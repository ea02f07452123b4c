/*
 * Forwards child add and remove events from a CoordinatorLayout to that layout's optional
 * mOnHierarchyChangeListener. On removal it first calls the layout's own onChildViewsChanged with
 * 2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorHierarchyListener(final CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // With no delegate set, additions are ignored here.
        if (coordinatorLayout.mOnHierarchyChangeListener != null) {
            coordinatorLayout.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // This runs before forwarding, so the delegate sees the layout after the layout has
        // handled the removal itself.
        coordinatorLayout.onChildViewsChanged(2);
        if (coordinatorLayout.mOnHierarchyChangeListener != null) {
            coordinatorLayout.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
