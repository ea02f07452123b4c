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

    // Moves to a page with the pager's own scroller (millisPerInch, scrollInterpolator), past the layout manager's.
    @Override
    public void smoothScrollToPosition(int position) {
        unnamed.SnapScroller scroller = new unnamed.SnapScroller((byte) 2, getContext(), this);
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    /** Told when the page in the middle changes, once a scroll has settled. */
    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    public final java.util.ArrayList<OnPageChangedListener> pageListeners = new java.util.ArrayList<>();
    // The page last reported; -1 before the first settled scroll.
    public int lastPage = -1;

    // Adds a page-changed listener (under the shrunk name the screens call).
    public void w0(OnPageChangedListener listener) {
        pageListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            int page = getCurrentPosition();
            if (page != lastPage) {
                int old = lastPage;
                lastPage = page;
                for (OnPageChangedListener listener : new java.util.ArrayList<>(pageListeners)) {
                    listener.onPageChanged(old, page);
                }
            }
        }
    }

    // With it set, a fling moves one page at most, in the fling's direction.
    public boolean singlePageFling;

    public void setSinglePageFling(boolean singlePageFling) {
        this.singlePageFling = singlePageFling;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!singlePageFling || layoutManager == null || adapter == null || adapter.getItemCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int current = getCurrentPosition();
        if (velocity == 0 || current < 0) {
            return super.fling(velocityX, velocityY);
        }
        int target = Math.max(0, Math.min(adapter.getItemCount() - 1, current + (velocity > 0 ? 1 : -1)));
        smoothScrollToPosition(target);
        return true;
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
