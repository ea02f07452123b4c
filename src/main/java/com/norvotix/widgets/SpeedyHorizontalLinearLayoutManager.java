/*
 * Lays out items in a line like LinearLayoutManager, but every smooth scroll runs through a
 * LinearSmoothScroller whose time per pixel comes from the shared static scrollSpeed divided by
 * the screen density.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyHorizontalLinearLayoutManager extends LinearLayoutManager {

    /**
     * Shared by every instance and read on each smooth scroll; it is milliseconds per inch, so a
     * larger value scrolls more slowly.
     */
    public static float scrollSpeed = 3500;

    public SpeedyHorizontalLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static float getScrollSpeed() {
        return scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 420 dpi, 3500 / 420 gives about 8.3 ms per pixel.
                return getScrollSpeed() / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
