/*
 * One animator listener whose behavior depends on the kind byte. Kind 0 toggles a View's
 * visibility, kind 1 settles a ScrollBarState fade, kind 2 tracks a PhaseAnimation's phase, and
 * any other kind, including 3, resets an ExpandableLayout when the animation ends. The mutable
 * cancelled flag means something different for each kind. For kind 0 it shows the view on start
 * and keeps it visible at the end. For kind 1 it records a cancel. For the default kind it becomes
 * the layout's expanded value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationCallback extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;
    public boolean cancelled;

    public AnimationCallback(View target, boolean cancelled) {
        this.kind = 0;
        this.target = target;
        this.cancelled = cancelled;
    }

    public AnimationCallback(byte kind, Object target, boolean cancelled) {
        this.kind = kind;
        this.target = target;
        this.cancelled = cancelled;
    }

    /**
     * Kind 1 starts with cancelled false, so the first end runs the fade-settle logic.
     */
    public AnimationCallback(ScrollBarState state) {
        this.kind = 1;
        this.target = state;
        this.cancelled = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(kind) {
            case 0:
                if(cancelled) {
                    View target = (View) this.target;
                    target.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                PhaseAnimation phaseAnimation = (PhaseAnimation) this.target;
                // Reports state 0 with the cancelled flag, then marks phase 2 and keeps the
                // running animator; onAnimationEnd resets both to phase 0 and null.
                phaseAnimation.stateListener.onStateChanged(0, cancelled);
                phaseAnimation.phase = 2;
                phaseAnimation.animator = animation;
                break;
            case 3:
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch(kind) {
            case 1:
                // Only kind 1 records a cancel; Animator calls onAnimationEnd after
                // onAnimationCancel, and this flag turns that end into a no-op.
                cancelled = true;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                if (!cancelled) {
                    View target = (View) this.target;
                    target.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                ScrollBarState state = (ScrollBarState) this.target;
                if (cancelled) {
                    // The flag is cleared so a later run of the same animator ends normally.
                    cancelled = false;
                    return;
                }
                // A fully faded-out bar goes to state 0 with alpha 0; any other value settles in
                // state 2 and redraws the view.
                if (((Float) state.fadeAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                    state.fadeState = 0;
                    state.setAlpha(0);
                } else {
                    state.fadeState = 2;
                    state.view.invalidate();
                }
                break;
            case 2:
                PhaseAnimation animation2 = (PhaseAnimation) this.target;
                animation2.phase = 0;
                animation2.animator = null;
                break;
            default:
                ExpandableLayout target2 = (ExpandableLayout) this.target;
                target2.collapsedHeight = -1;
                target2.expanded = cancelled;
        }
    }
}
