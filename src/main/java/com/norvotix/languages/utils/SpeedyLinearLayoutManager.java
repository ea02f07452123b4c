/*
 * Smooth scrolls to a position with an anonymous PositionSmoothScroller that takes its direction
 * from this manager's b(), reports a fixed speed of 100 and returns a scrolling time of 1 for
 * every distance. The constructors only forward their arguments to LinearLayoutManager.
 */
package com.norvotix.languages.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import unnamed.PositionSmoothScroller;

/**
 * Layout manager whose smooth scroll finishes in the shortest allowed time.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager
{
    public SpeedyLinearLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpeedyLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public void a(RecyclerView recyclerView, int position)
    {
        PositionSmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext())
        {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the outer manager's b() for the same position.
                return SpeedyLinearLayoutManager.this.b(targetPosition);
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
            {
                // This fixed value ignores screen density, and calculateTimeForScrolling below
                // does not read it.
                return 100;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // The factor 0 makes every result 0 for any dx; it is raised to 1, the shortest
                // positive duration the scroller accepts.
                return Math.max(1, (int) (dx / (float)100 * 0));
            }

        };

        smoothScroller.setTargetPosition(position);
        a(smoothScroller);
    }
}
