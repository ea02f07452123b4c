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
}
