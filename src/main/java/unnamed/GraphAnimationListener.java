package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Grows the daily goal line of the progress graph: each animation step sets the line container's
 * height (never above the graph's full height); the goal image inside the container moves with it.
 */
public final class GraphAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RelativeLayout lineContainer;
    public final ImageView goalImg;
    public final float fullHeight;

    public GraphAnimationListener(RelativeLayout lineContainer, ImageView goalImg, float fullHeight) {
        this.lineContainer = lineContainer;
        this.goalImg = goalImg;
        this.fullHeight = fullHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int height = Math.min((Integer) animation.getAnimatedValue(), (int) fullHeight);
        ViewGroup.LayoutParams params = lineContainer.getLayoutParams();
        params.height = height;
        lineContainer.setLayoutParams(params);
    }
}
