package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Shows a review row's count as it counts down: every frame writes the current value into the row. */
public final class SubtopicCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReviewTabFragment fragment;
    public final View view;
    public final int topicType;
    public final int subtopicType;

    public SubtopicCountUpdateListener(ReviewTabFragment fragment, View view, int topicType, int subtopicType) {
        this.fragment = fragment;
        this.view = view;
        this.topicType = topicType;
        this.subtopicType = subtopicType;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (!fragment.isAdded()) {
            animator.cancel();
            return;
        }
        fragment.showSubtopicCount(view, topicType, subtopicType, (Integer) animator.getAnimatedValue());
    }
}
