/*
 * Each draw pass scans the layout manager's children for one view shifted upward and one shifted
 * downward, and fills the strip left uncovered between them with gapDrawable across the full
 * width. When no item animation is running nothing extra is drawn, and the base decoration is
 * drawn afterwards in every case.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** While the item animator runs, paints the gap between the item moving up and the item moving down. */
public final class AnimatingGapDecoration extends ItemDecorationBase {

    /**
     * Created on the first onDraw with color 0, then given the computed gap bounds on each
     * animated frame.
     */
    public ColorDrawable gapDrawable;

    public boolean initialized;

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        int gapTop;
        int gapBottom;
        if (!this.initialized) {
            this.gapDrawable = new ColorDrawable(0);
            this.initialized = true;
        }
        if (recyclerView.getLayoutManager() != null && recyclerView.getItemAnimator() != null && recyclerView.getItemAnimator().isRunning()) {
            int width = recyclerView.getWidth();
            int childCount = recyclerView.getLayoutManager().getChildCount();
            View movingDown = null;
            View movingUp = null;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getLayoutManager().getChildAt(i);
                if (child != null) {
                    // movingUp ends as the last child with a negative translation, and movingDown
                    // as the first child with a positive one.
                    if (child.getTranslationY() < 0.0f) {
                        movingUp = child;
                    } else if (child.getTranslationY() > 0.0f && movingDown == null) {
                        movingDown = child;
                    }
                }
            }
            if (movingUp != null) {
                if (movingDown == null) {
                    // With only an item moving up, the gap runs from its translated bottom down to
                    // its resting bottom.
                    gapTop = movingUp.getBottom() + ((int) movingUp.getTranslationY());
                    gapBottom = movingUp.getBottom();
                } else {
                    // Example: an up item with bottom 300 and translationY -100 gives top 200; a
                    // down item with top 300 and translationY 50 gives bottom 350, so rows 200 to
                    // 350 are filled.
                    gapTop = movingUp.getBottom() + ((int) movingUp.getTranslationY());
                    gapBottom = movingDown.getTop() + ((int) movingDown.getTranslationY());
                }
            } else if (movingDown == null) {
                // With no moving child the bounds have zero height, so the draw paints nothing.
                gapTop = 0;
                gapBottom = 0;
            } else {
                gapTop = movingDown.getTop();
                gapBottom = movingDown.getTop() + ((int) movingDown.getTranslationY());
            }
            this.gapDrawable.setBounds(0, gapTop, width, gapBottom);
            this.gapDrawable.draw(canvas);
        }
        super.onDraw(canvas, recyclerView, state);
    }
}
