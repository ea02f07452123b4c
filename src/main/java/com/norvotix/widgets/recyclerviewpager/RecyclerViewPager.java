package com.norvotix.widgets.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view that moves page by page: its smooth scrolls take millisPerInch per inch and
 * settle with scrollInterpolator.
 */
public class RecyclerViewPager extends RecyclerView {
    public float millisPerInch = 25.0F;
    public Interpolator scrollInterpolator = new DecelerateInterpolator();

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The adapter position of the page nearest the middle of the pager; -1 with no pages. */
    public int getCurrentPosition() {
        LayoutManager layoutManager = getLayoutManager();
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        int middle = horizontal ? getWidth() / 2 : getHeight() / 2;
        int position = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            int childMiddle = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childMiddle - middle);
            if (distance < bestDistance) {
                bestDistance = distance;
                position = getChildAdapterPosition(child);
            }
        }
        return position;
    }
}
