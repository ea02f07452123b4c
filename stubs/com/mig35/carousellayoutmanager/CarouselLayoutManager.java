// Stand-in for the carousel library's layout manager (CarouselLayoutManager): a horizontal or
// vertical carousel; r is the item size that scroll offsets are counted in.
package com.mig35.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public final int orientation;
    public Integer r = 0;

    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // Whether the carousel scrolls horizontally.
    public boolean g() {
        return orientation == HORIZONTAL;
    }

    // Whether the carousel scrolls vertically.
    public boolean y() {
        return orientation != HORIZONTAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return g();
    }

    @Override
    public boolean canScrollVertically() {
        return y();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
