/*
 * Shows seven equal-width cells in a horizontal RecyclerView whose height comes from a dimension
 * resource. Both constructors set that height, a horizontal layout manager and no item animator;
 * each size change then sizes the cells from the new width, creates seven zero-valued items if no
 * list exists yet, and installs a new adapter.
 */
package com.norvotix.widgets.graphGoal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.utils.SpeedyLinearLayoutManager;

import java.util.ArrayList;

import unnamed.GridAdapter;
import unnamed.effectParams2;

public class GoalGraphView extends RecyclerView
{
    public int itemWidth = 0;
    public int graphHeight = 0;

    public ArrayList dayItems;
    public GridAdapter goalAdapter;

    public GoalGraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        graphHeight = getResources().getDimensionPixelSize(R.dimen.graph_goal_height);

        setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The fixed graphHeight is passed on in place of the reported height h.
        super.onSizeChanged(w, graphHeight, oldw, oldh);

        // Integer division over seven cells: a width of 1080 gives 154 each, leaving 2 pixels
        // unused.
        itemWidth = w / 7;
        // The list is built only once; later size changes keep whatever items it already holds.
        if(dayItems == null)
        {
            dayItems = new ArrayList<>();
            dayItems.add(new effectParams2(0.0f, "L", false, true));
            dayItems.add(new effectParams2(0.0f, "Ma", false, false));
            dayItems.add(new effectParams2(0.0f, "Mi", false, false));
            dayItems.add(new effectParams2(0.0f, "J", false, false));
            dayItems.add(new effectParams2(0.0f, "V", false, false));
            dayItems.add(new effectParams2(0.0f, "S", false, false));
            dayItems.add(new effectParams2(0.0f, "D", false, false));
        }
        // A new adapter is made on each size change because the cell width is handed to it when it
        // is built.
        goalAdapter = new GridAdapter(getContext(), dayItems, itemWidth, (byte) 1);
        setAdapter(goalAdapter);
    }

    public GoalGraphView(Context context)
    {
        super(context);
        graphHeight = getResources().getDimensionPixelSize(R.dimen.graph_goal_height);

        setLayoutManager(new SpeedyLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
    }
}
