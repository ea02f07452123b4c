/*
 * One animator listener class serves many unrelated animations. The byte kind chosen at
 * construction selects which branch of each callback runs, and target holds the object that branch
 * casts and updates. Start, end and cancel callbacks all dispatch on kind in the same way, and a
 * kind with no branch in a callback falls through to the empty AnimatorListenerAdapter method.
 * Each branch casts target without checking, so a kind paired with the wrong target throws
 * ClassCastException when the callback fires. Expandable layouts use the start and end callbacks
 * to bracket their isAnimating flag, and recompute isExpanded from their final size.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationListener2 extends AnimatorListenerAdapter {
    /**
     * Selects the branch in each callback: the general constructor takes it from the caller, and
     * the other two fix it at 4 or 6.
     */
    public final byte kind;
    /**
     * The object the selected branch casts to its concrete type; it is never checked against kind.
     */
    public final Object target;

    public AnimationListener2(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 4, the branch that raises and clears the relative layout's animation flags.
     */
    public AnimationListener2(final ExpandableRelativeLayout target, final int startSize, final int endSize) {
        super();
        this.kind = 4;
        this.target = target;
    }

    /**
     * Fixes kind at 6, the weight-layout branch in onAnimationStart and onAnimationEnd.
     */
    public AnimationListener2(final ExpandableWeightLayout target, final float targetWeight) {
        super();
        this.kind = 6;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Only kinds 0 and 7 react to cancel. Kind 0 repeats its end-of-animation reset, so a
        // cancelled animation leaves the same state as a finished one.
        switch (this.kind) {
            default: {
                super.onAnimationCancel(animator);
                return;
            }
            case 0: {
                final ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.J0 = null;
                actionBarOverlayLayout.I = false;
                return;
            }
            case 7: {
                super.onAnimationCancel(animator);
                final FocusRingDrawable focusRingDrawable = (FocusRingDrawable)this.target;
                // Snaps P to 1.0f and invalidates the drawable so it redraws at that value rather
                // than at the value reached when cancelled.
                focusRingDrawable.P = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final byte kind = this.kind;
        // Stays false unless the size check of kind 4 or kind 6 sets it.
        boolean expanded = false;
        switch (kind) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            // Kind 13 calls n() on the target, then detaches this listener so it does not fire
            // again if the animator is reused.
            case 13: {
                ((Transition2)this.target).n();
                animator.removeListener((Animator.AnimatorListener)this);
                return;
            }
            // Kind 12 chains a second animation once the first ends: the view's height runs from
            // its current value down to 1 over the target's duration.
            case 12: {
                final View e = ((SwipeDismissListener)this.target).view;
                final ViewGroup.LayoutParams layoutParams = e.getLayoutParams();
                final int startHeight = e.getHeight();
                // For a view 120 px tall, ofInt animates 120 → 1, and HeightRestoreListener
                // receives 120 as the starting height.
                final ValueAnimator setDuration = ValueAnimator.ofInt(new int[] { startHeight, 1 }).setDuration(((SwipeDismissListener)this.target).duration);
                // Both listeners share the same LayoutParams object, captured before the animation
                // starts.
                setDuration.addListener(new HeightRestoreListener((SwipeDismissListener)this.target, layoutParams, startHeight));
                setDuration.addUpdateListener(new TextSizeUpdateListener((SwipeDismissListener)this.target, layoutParams, (byte)3));
                setDuration.start();
                return;
            }
            case 11: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)this.target;
                sideSheetBehavior.f(5);
                // The sheet view is held by a Reference that may be null or cleared, so both cases
                // are checked before requestLayout.
                final Reference p = sideSheetBehavior.p;
                if (p != null) {
                    if (p.get() != null) {
                        ((View)sideSheetBehavior.p.get()).requestLayout();
                    }
                }
                return;
            }
            case 10: {
                super.onAnimationEnd(animator);
                // setSecondaryVisibility and setCardVisibility both receive 1, and both calls are
                // skipped when no callback is attached.
                final BottomSheetController callback = ((OnboardingFragment4)this.target).callback;
                if (callback != null) {
                    callback.setSecondaryVisibility(1);
                    ((OnboardingFragment4)this.target).callback.setCardVisibility(1);
                }
                return;
            }
            case 9: {
                final SlidePanel panel = (SlidePanel)this.target;
                // Kind 9 returns the panel view to zero translation and reapplies progress 0.
                panel.panelView.setTranslationY(0.0f);
                panel.applyProgress(0.0f);
                return;
            }
            case 8: {
                final View view = (LinearLayout)this.target;
                final ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                // The width switches to WRAP_CONTENT once the animation ends. setLayoutParams is
                // needed for the view to apply the changed params.
                layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams2);
                return;
            }
            case 6: {
                final ExpandableWeightLayout expandableWeightLayout = (ExpandableWeightLayout)this.target;
                expandableWeightLayout.isAnimating = false;
                // Expanded means a weight above zero: weight 0.5 gives isExpanded true and weight
                // 0 gives false. isAnimating is cleared first.
                if (((LinearLayout.LayoutParams)expandableWeightLayout.getLayoutParams()).weight > 0.0f) {
                    expanded = true;
                }
                expandableWeightLayout.isExpanded = expanded;
                return;
            }
            case 5: {
                ((ExpandableTransformationBehavior)this.target).b = null;
                return;
            }
            case 4: {
                final ExpandableRelativeLayout expandableRelativeLayout = (ExpandableRelativeLayout)this.target;
                // End resets pendingLayout and pendingPosition along with isAnimating.
                expandableRelativeLayout.pendingLayout = false;
                expandableRelativeLayout.isAnimating = false;
                expandableRelativeLayout.pendingPosition = 0;
                // Size is read along the expanding axis (height when vertical, width otherwise)
                // and compared strictly with closePosition. A size equal to closePosition counts
                // as closed; height 300 against closePosition 0 gives expanded true.
                if ((expandableRelativeLayout.isVertical() ? expandableRelativeLayout.getLayoutParams().height : expandableRelativeLayout.getLayoutParams().width) > expandableRelativeLayout.closePosition) {
                    expanded = true;
                }
                expandableRelativeLayout.isExpanded = expanded;
                return;
            }
            case 3: {
                final RepeatingAnimation animation = (RepeatingAnimation)this.target;
                // Kind 3 loops: reset, then restart the same animator from its own end callback.
                animation.reset();
                animation.animator.start();
                return;
            }
            case 2: {
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.target;
                bottomSheetBehavior.setState(5);
                // Same null and cleared Reference guard as kind 11, applied after setState(5).
                final Reference y = bottomSheetBehavior.Y;
                if (y != null) {
                    if (y.get() != null) {
                        ((View)bottomSheetBehavior.Y.get()).requestLayout();
                    }
                }
                return;
            }
            case 1: {
                final jj jj = (jj)this.target;
                // Listeners in e are copied before iterating, so one that adds or removes
                // listeners during onDrawableLoaded does not cause a
                // ConcurrentModificationException.
                final Iterator iterator = new ArrayList(jj.e).iterator();
                while (iterator.hasNext()) {
                    ((DrawableTarget)iterator.next()).onDrawableLoaded(jj);
                }
                return;
            }
            case 0: {
                // Same reset as the cancel branch for kind 0.
                final ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                actionBarOverlayLayout.J0 = null;
                actionBarOverlayLayout.I = false;
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        // Start is handled only for kinds 6, 4 and 1. Kinds 6 and 4 raise isAnimating, which their
        // end branches clear.
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 6: {
                ((ExpandableWeightLayout)this.target).isAnimating = true;
                return;
            }
            case 4: {
                final ExpandableRelativeLayout expandableRelativeLayout = (ExpandableRelativeLayout)this.target;
                // pendingLayout is cleared at both start and end.
                expandableRelativeLayout.pendingLayout = false;
                expandableRelativeLayout.isAnimating = true;
                return;
            }
            case 1: {
                final jj jj = (jj)this.target;
                // Copies e as in the end branch, but notifies onDrawablePrepared instead.
                final Iterator iterator = new ArrayList(jj.e).iterator();
                while (iterator.hasNext()) {
                    ((DrawableTarget)iterator.next()).onDrawablePrepared(jj);
                }
                return;
            }
        }
    }
}
