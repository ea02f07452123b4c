// Stand-in for the Beloo ChipsLayoutManager library: a RecyclerView layout manager that puts the
// items in rows one after the other and starts a new row when a row is full (by width, or by the
// most views a row may hold). Renamed fields as the app sets them: v scrolling enabled, u the
// child gravity resolver, z the row strategy (5 and 6 centre each row), A strategy applied to
// the last row too. It is the support library's layout manager under its shrunk name (e).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.BoundsHelper;
import unnamed.ChildGravityResolver;
import unnamed.ChipsLayoutBuilder;
import unnamed.RecyclerLayoutProvider;
import unnamed.RowGravityStrategy;

public class ChipsLayoutManager extends androidx.recyclerview.widget.e {
    public static final int STRATEGY_CENTER = 5;
    public static final int STRATEGY_CENTER_DENSE = 6;

    public boolean v;
    public Object u;
    public int z;
    public boolean A;
    public int maxViewsInRow = Integer.MAX_VALUE;
    public int childGravity = 17;
    public int scrollOffset;
    public int contentHeight;
    // The library's layout parts as its state factories read them (this manager lays out without them):
    // q the canvas with the outermost visible children, B the row gravity strategy, x the child gravity
    // resolver, J the state factory its scrolling controller asks.
    public final BoundsHelper q = new BoundsHelper(this, (byte)1);
    public RowGravityStrategy B;
    public ChildGravityResolver x;
    public RecyclerLayoutProvider J;

    public static ChipsLayoutBuilder S0(Context context) {
        return new ChipsLayoutBuilder(new ChipsLayoutManager());
    }

    public static ChipsLayoutBuilder newBuilder(Context context) {
        return S0(context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop() - scrollOffset;
        ArrayList<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            if (!row.isEmpty() && (row.size() >= maxViewsInRow || (available > 0 && rowWidth + width > available))) {
                top += layoutRow(row, rowWidth, left, available, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += width;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, rowWidth, left, available, top);
        }
        contentHeight = top + scrollOffset - getPaddingTop();
    }

    // Lays out one row at top; rows are centred under the centre strategies. Returns its height.
    private int layoutRow(ArrayList<View> row, int rowWidth, int left, int available, int top) {
        int height = 0;
        for (View view : row) {
            height = Math.max(height, getDecoratedMeasuredHeight(view));
        }
        int x = left;
        if ((z == STRATEGY_CENTER || z == STRATEGY_CENTER_DENSE) && available > rowWidth) {
            x += (available - rowWidth) / 2;
        }
        for (View view : row) {
            int width = getDecoratedMeasuredWidth(view);
            int viewHeight = getDecoratedMeasuredHeight(view);
            int y = top + (height - viewHeight) / 2;
            layoutDecoratedWithMargins(view, x, y, x + width, y + viewHeight);
            x += width;
        }
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return v && contentHeight > getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int next = Math.max(0, Math.min(max, scrollOffset + dy));
        int moved = next - scrollOffset;
        scrollOffset = next;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
