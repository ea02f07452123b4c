// Stand-in for RecyclerView.LayoutManager under the name the shrinker gave it (androidx.recyclerview.widget.e):
// the real LayoutManager, with the shrunk names of the members the code calls. The shrinker made the members
// that do not use the manager static.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e extends RecyclerView.LayoutManager {
    // The width and height modes and the width and height of the manager (mWidthMode, mHeightMode, mWidth,
    // mHeight), kept each time the real manager sets them.
    public int m, n, o, p;

    @Override
    void setRecyclerView(RecyclerView recyclerView) {
        super.setRecyclerView(recyclerView);
        m = getWidthMode();
        n = getHeightMode();
        o = getWidth();
        p = getHeight();
    }

    @Override
    void setMeasureSpecs(int wSpec, int hSpec) {
        super.setMeasureSpecs(wSpec, hSpec);
        m = getWidthMode();
        n = getHeightMode();
        o = getWidth();
        p = getHeight();
    }

    // The shrinker named these in the order of their names: getItemCount I, getPaddingBottom J,
    // getPaddingLeft K, getPaddingRight L, getPaddingTop M (and calculateItemDecorationsForChild f,
    // canScrollHorizontally g, canScrollVertically h, getChildAt x, getChildCount y).
    public void f(View child, android.graphics.Rect outRect) {
        calculateItemDecorationsForChild(child, outRect);
    }

    public boolean g() {
        return canScrollHorizontally();
    }

    public boolean h() {
        return canScrollVertically();
    }

    public int I() {
        return getItemCount();
    }

    public int J() {
        return getPaddingBottom();
    }

    public int K() {
        return getPaddingLeft();
    }

    public int L() {
        return getPaddingRight();
    }

    public int M() {
        return getPaddingTop();
    }

    public int y() {
        return getChildCount();
    }
    // getDecoratedLeft
    public static int D(View child) {
        return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left;
    }

    // getDecoratedRight
    public static int G(View child) {
        return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right;
    }

    // getDecoratedTop
    public static int H(View child) {
        return child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.top;
    }

    // getDecoratedBottom
    public static int B(View child) {
        return child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.bottom;
    }

    // getPosition
    public static int N(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }

    public View x(int index) {
        return getChildAt(index);
    }

    // Set when the next layout should run simple animations (the shrunk runnable sets it after asking for a layout).
    public boolean f;

    // Asks for a new layout pass (the shrunk gap check's last step).
    public void z0() {
        requestLayout();
    }
}
