package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The end of a right drop in the complete-the-phrase game (DragGridLayout.animateCorrectDrop): the
 * dragged copy has reached its top half. The matched pair leaves the board (the copy is taken out
 * of the drag layer, both halves are hidden but keep their places), the pair is counted, and once
 * no top half is left the game moves on.
 */
public class PhraseAnimEndListener extends AnimatorListenerAdapter {
    public final DragGridLayout grid;
    public final View copy;
    public final int topId;
    public final int bottomId;
    public final float endX;
    public final float endY;
    public final View source;

    public PhraseAnimEndListener(DragGridLayout grid, View copy, int topId, int bottomId, float endX, float endY, View source) {
        this.grid = grid;
        this.copy = copy;
        this.topId = topId;
        this.bottomId = bottomId;
        this.endX = endX;
        this.endY = endY;
        this.source = source;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (grid.dragContainer != null && copy.getParent() == grid.dragContainer) {
            grid.dragContainer.removeView(copy);
        }
        View top = grid.findViewByTag(topId, true);
        if (top != null) {
            top.setVisibility(View.INVISIBLE);
        }
        View bottom = grid.findViewByTag(bottomId, false);
        if (bottom != null) {
            bottom.setVisibility(View.INVISIBLE);
        }
        grid.progress++;
        grid.isAnimating = false;
        if (DragGridLayout.countVisibleChildren(grid.topFlowLayout) == 0) {
            grid.scheduleNextGame(500L);
        }
    }
}
