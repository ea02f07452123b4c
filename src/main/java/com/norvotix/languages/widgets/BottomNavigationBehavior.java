/*
 * Slides a bottom navigation view along with vertical nested scrolls. It accepts only vertical
 * scroll starts, and on each pre-scroll it shifts the view's translationY by dy, kept between 0
 * and the view's height. The static hide and show methods animate the same translation to the
 * height or back to 0.
 */
package com.norvotix.languages.widgets;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.b<BottomNavigationView> {

    boolean hidden = false;

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public static void hide(BottomNavigationView view) {
        view.animate().translationY(view.getHeight());
    }

    public static void show(BottomNavigationView view) {
        view.animate().translationY(0);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency)
    {
        // Any FrameLayout sibling counts as a dependency.
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes, int type)
    {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed, int type)
    {
        // Example: height 56, translation 40 and dy 30 clamp to 56, while translation 20 and dy
        // -50 clamp to 0. consumed is left untouched, so the bar moves without taking any of dy.
        child.setTranslationY(Math.max(0f, Math.min( child.getHeight(), child.getTranslationY() + dy)));
    }
}
