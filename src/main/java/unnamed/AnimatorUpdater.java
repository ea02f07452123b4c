package unnamed;

import android.animation.ValueAnimator;

import androidx.core.widget.NestedScrollView;

/**
 * Animator update listeners by kind. Kind 1: the dashboard's scroll view follows the animated
 * scroll offset (RowUpdateRunnable restores the saved position with it).
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final byte kind;

    public AnimatorUpdater(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1: {
                NestedScrollView scrollView = (NestedScrollView) ((DashboardController) target).scrollViewRef.get();
                // The scroll view can be gone once the dashboard is left.
                if (scrollView != null) {
                    scrollView.scrollTo(0, (int) animation.getAnimatedValue());
                }
                break;
            }
        }
    }
}
