/*
 * Starts a smooth scroll toward an adapter position using a scroller whose vector comes from
 * measurements taken at call time. a(RecyclerView, int) stores the j() value of the attached
 * manager, the RecyclerView's scrollY and a summed child height in fields, and the inner
 * SmoothScroller reads those fields when asked for a vector. Each call therefore overwrites what
 * any earlier scroller reads.
 */
package com.norvotix.languages.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import unnamed.PositionSmoothScroller;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager
{
    private int scrollDistance;
    /**
     * childHeightSum, scrollOffset and firstItem are written by a(RecyclerView, int) and read by
     * the inner scroller's computeScrollVectorForPosition.
     */
    private int childHeightSum;
    private int scrollOffset;
    private int firstItem;

    @Override
    public void a(RecyclerView recyclerView, int position)
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstItem = 0;
        if (layoutManager != null)
        {
            firstItem = layoutManager.j();
        }
        scrollDistance = (Math.max(firstItem, position) - Math.min(firstItem, position));
        scrollOffset = recyclerView.getScrollY();
        this.firstItem = firstItem;

        int childHeightSum = 0;
        // Child indexes are taken relative to firstItem, so a target before firstItem gives
        // negative indexes, getChildAt returns null and the sum stays 0. Example: firstItem 2,
        // position 5 and three 100px children give 300.
        for (int i = Math.min(firstItem, position); i < Math.max(firstItem, position); i++)
        {
            if (recyclerView.getChildAt(i - firstItem) != null)
            {
                childHeightSum += recyclerView.getChildAt(i - firstItem).getMeasuredHeight();
            }
        }

        // A sum of 0 is replaced by 300 pixels per item.
        this.childHeightSum = (childHeightSum == 0 ? 300   : childHeightSum);


        SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        a(smoothScroller);
    }


    final class SmoothScroller extends PositionSmoothScroller
    {

        public SmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition)
        {
            // Example: target 5, childHeightSum 300 and scrollOffset 0 give y 1500. Target 1 with
            // firstItem 2 first gives 300, then -300, so a backward scroll points up by at least
            // one sum.
            int y = targetPosition * childHeightSum - scrollOffset;
            if (targetPosition < firstItem)
            {
                y = -Math.max(Math.abs(y), childHeightSum);
            }
            PointF point = new PointF();
            point.set(0, y);
            return point;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {
            float millisecondPerInch = 50.f;
            return millisecondPerInch / displayMetrics.densityDpi;
        }

        @Override
        public int getVerticalSnapPreference()
        {
            return -1;
        }

    }


}
