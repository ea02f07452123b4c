package core.shared.ui.graph;

import android.animation.ValueAnimator;

import com.norvotix.widgets.graph.TimeGraphItemView;

// Moves a time graph item's three heights (left neighbour, own, right neighbour) from the old
// values to the new ones as the shared animator runs; -1 (no point) jumps straight to its new value.
public final class CoordinateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TimeGraphItemView view;
    public final int[] from;
    public final int[] to;

    public CoordinateUpdateListener(TimeGraphItemView view, int[] from, int[] to) {
        this.view = view;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        int[] current = new int[to.length];
        for (int i = 0; i < to.length; i++) {
            current[i] = from[i] == -1 || to[i] == -1 ? to[i] : Math.round(from[i] + (to[i] - from[i]) * fraction);
        }
        view.progress = fraction;
        view.coordinates = current;
        view.invalidate();
    }
}
