package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import unnamed.CoordinatorBehavior;

/**
 * Slides the child down off-screen as nested content scrolls forward and back up as it scrolls
 * back. Only vertical nested scrolls are accepted.
 */
public class BottomNavigationBehavior extends CoordinatorBehavior {
    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        //Ensure we react to vertical scrolling
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    /**
     * Translation is clamped to [0, height]. For example, with height 56 and translation 50, dy 10
     * gives 56 and dy -70 gives 0. consumed is left untouched, so the target still scrolls by the
     * full dy.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        //Shift the navigation view by the vertical scroll delta

        float height = child.getHeight();
        float translationY = child.getTranslationY();

        //This will ensure that the navigation view never goes beyond it's full height
        float newTranslation = translationY + dy;
        if (newTranslation > height) newTranslation = height;

        //This will ensure that the navigation view never goes over 0f on the Y axis
        if (newTranslation < 0) newTranslation = 0;

        //Set the new position of the Navigation View
        child.setTranslationY(newTranslation);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Depends on any FrameLayout sibling
        return dependency instanceof FrameLayout;
    }
}
