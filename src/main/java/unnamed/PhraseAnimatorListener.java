package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A wrong drop in DragGridLayout: once the red flash of the dropped copy has played, its background
 * goes back to the default one and the copy returns to its bottom tile (x, y in the drag container).
 */
public class PhraseAnimatorListener extends AnimatorListenerAdapter {
    public final DragGridLayout grid;
    public final View background;
    public final int defaultBgRes;
    public final View source;
    public final View dragged;
    public final int x;
    public final int y;

    public PhraseAnimatorListener(DragGridLayout grid, View background, int defaultBgRes, View source, View dragged, int x, int y) {
        this.grid = grid;
        this.background = background;
        this.defaultBgRes = defaultBgRes;
        this.source = source;
        this.dragged = dragged;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (grid.activity != null) {
            background.setBackground(grid.activity.getDrawable(defaultBgRes));
        }
        grid.animateReturn(source, dragged, x, y);
    }
}
