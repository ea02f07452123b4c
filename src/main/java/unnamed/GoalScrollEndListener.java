package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;

// The goal selector's scroll to a goal: while it runs the selector is animating; once it ends the
// goal under the marker becomes the active item, grows a little and plays its animation.
public final class GoalScrollEndListener extends AnimatorListenerAdapter {
    public final StreakGoalSelectorView selector;
    public final View active;
    public final byte kind;

    public GoalScrollEndListener(StreakGoalSelectorView selector, View active, byte kind) {
        this.selector = selector;
        this.active = active;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        selector.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        selector.isAnimating = false;
        selector.activeView = active;
        if (active == null) return;
        active.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150).start();
        if (active instanceof LottieAnimationView) {
            ((LottieAnimationView) active).playAnimation();
        }
    }
}
