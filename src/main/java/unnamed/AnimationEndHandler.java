package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Kind 2: the tutorial pointer's fade-out after an unfinished step (TaskRunnable6 kind 26, whose target is the
 * step's TutorialStepTask) has ended: the pointer stays hidden.
 */
public final class AnimationEndHandler implements Animation.AnimationListener {
    public final TaskRunnable6 owner;
    public final byte kind;

    public AnimationEndHandler(TaskRunnable6 owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimatedViewHolder holder = (AnimatedViewHolder) ((TutorialStepTask) owner.target).holder;
        if (holder.iconView != null) {
            holder.iconView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
