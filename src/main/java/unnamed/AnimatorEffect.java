/*
 * Plays the AnimatorSet that belongs to one fragment operation held by a TransitionHolder.
 * onDetach must run first: it loads the set, keeps the fragment's view in the container, attaches
 * an end listener and targets the set at that view. onExit then starts the set, onAttach scrubs it
 * to a back-gesture progress, and onEnter ends it, or reverses it while the operation is seeking.
 * Whenever the set is still null, each step reports the effect complete to the operation instead.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class AnimatorEffect extends ViewTransition {
    /**
     * Null until onDetach loads it; every other callback checks this and completes the effect at
     * once when it is still null.
     */
    public AnimatorSet animator;
    public final TransitionHolder transitionHolder;

    public AnimatorEffect(TransitionHolder transitionHolder) {
        this.transitionHolder = transitionHolder;
    }

    @Override // unnamed.jv6
    public final void onEnter(ViewGroup container) {
        container.getClass();
        AnimatorSet animatorSet = this.animator;
        Fragment2 operation = (Fragment2) this.transitionHolder.operation;
        if (animatorSet == null) {
            operation.completeEffect(this);
            return;
        }
        // A seeking operation is reversed back toward the start of the set; otherwise end() jumps
        // the set to its final values.
        if (operation.isSeeking) {
            AnimatorSetHelper.INSTANCE.reverse(animatorSet);
        } else {
            animatorSet.end();
        }
        if (FragmentHost.L(2)) {
            operation.toString();
        }
    }

    @Override // unnamed.jv6
    public final void onExit(ViewGroup container) {
        container.getClass();
        Fragment2 operation = (Fragment2) this.transitionHolder.operation;
        AnimatorSet animatorSet = this.animator;
        if (animatorSet == null) {
            operation.completeEffect(this);
            return;
        }
        animatorSet.start();
        if (FragmentHost.L(2)) {
            Objects.toString(operation);
        }
    }

    @Override // unnamed.jv6
    public final void onAttach(SeekParams backEvent, ViewGroup container) {
        container.getClass();
        Fragment2 operation = (Fragment2) this.transitionHolder.operation;
        AnimatorSet animatorSet = this.animator;
        if (animatorSet == null) {
            operation.completeEffect(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Scrubbing runs only on API 34 or newer and only while the fragment is marked
            // mTransitioning; otherwise a non-null set is left as it is.
            if (operation.fragment.mTransitioning) {
                if (FragmentHost.L(2)) {
                    operation.toString();
                }
                long totalDuration = AnimatorDurationHelper.INSTANCE.getTotalDuration(animatorSet);
                // Maps progress onto the set's length: progress 0.5 of a 300 ms set gives 150 ms.
                long playTime = (long) (backEvent.progress * totalDuration);
                // Play time is kept strictly inside the set: 0 becomes 1 and 300 of 300 becomes
                // 299, so the set is never placed exactly at either end.
                if (playTime == 0) {
                    playTime = 1;
                }
                if (playTime == totalDuration) {
                    playTime = totalDuration - 1;
                }
                if (FragmentHost.L(2)) {
                    animatorSet.toString();
                    operation.toString();
                }
                AnimatorSetHelper.INSTANCE.setPlayTime(animatorSet, playTime);
            }
        }
    }

    @Override // unnamed.jv6
    public final void onDetach(ViewGroup container) {
        TransitionHolder transitionHolder = this.transitionHolder;
        container.getClass();
        if (transitionHolder.isSkipped()) {
            return;
        }
        Context context = container.getContext();
        context.getClass();
        TaskHolder result = transitionHolder.loadAnimator(context);
        this.animator = result != null ? (AnimatorSet) result.secondary : null;
        Fragment2 operation = (Fragment2) transitionHolder.operation;
        AppFragment fragment = operation.fragment;
        boolean z = operation.finalState == 3;
        View view = fragment.mView;
        // Keeps the view drawn by the container even if it is removed from it while the animation
        // runs.
        container.startViewTransition(view);
        Animator anim = this.animator;
        if (anim != null) {
            // The listener receives the container, the view, whether finalState is 3, the
            // operation and this effect, so it can act when the set finishes.
            anim.addListener(new AnimatorEndListener(container, view, z, operation, this));
        }
        AnimatorSet it = this.animator;
        if (it != null) {
            it.setTarget(view);
        }
    }
}
