package core.shared.ui.graph;

import android.animation.Animator;

import com.norvotix.widgets.graph.TimeGraphItemView;

// When the time graph's animator pauses (the list scrolled on), the item shows its final heights.
public final class CoordinatePauseListener implements Animator.AnimatorPauseListener {
    public final TimeGraphItemView view;
    public final int[] to;

    public CoordinatePauseListener(TimeGraphItemView view, int[] to) {
        this.view = view;
        this.to = to;
    }

    @Override
    public void onAnimationPause(Animator animation) {
        view.coordinates = to;
        view.invalidate();
    }

    @Override
    public void onAnimationResume(Animator animation) {
    }
}
