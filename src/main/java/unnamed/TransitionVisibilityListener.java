/*
 * Keeps a view drawable during a transition and gives it the target visibility afterwards through
 * setTransitionVisibility, while layout of its parent is suppressed. The constructor records the
 * parent and suppresses its layout at once. A forward animation end and onClear apply the target
 * visibility, unless a cancel has been seen, and lift the suppression. onRefresh suppresses again
 * and shows the view. A reverse start makes the view visible, and onDeselected detaches the
 * listener from its transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements SelectionListener {
    public final View view;
    public final int visibility;
    public final ViewGroup parent;
    public final boolean suppressEnabled;
    /**
     * Tracks the current suppression so the helper is called only on a real change.
     */
    public boolean suppressed;
    public boolean canceled = false;

    public TransitionVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        // Captured once. With no parent, suppression does nothing and no invalidate is issued.
        this.parent = (ViewGroup) view.getParent();
        // The only constructor sets this flag to true.
        suppressEnabled = true;
        suppressLayout(true);
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            setViewVisibility(true);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reverse end leaves both the visibility and the suppression as they are.
        if (!isReverse) {
            if (!canceled) {
                setViewVisibility(false);
            }

            suppressLayout(false);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!canceled) {
            setViewVisibility(false);
        }

        suppressLayout(false);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Never reset, so after a cancel the end and clear paths still lift suppression but no
        // longer change visibility.
        canceled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    // visible while the transition runs, the target visibility afterwards
    private void setViewVisibility(boolean transitionAlive) {
        int value = transitionAlive ? View.VISIBLE : visibility;
        view.setTransitionVisibility(value);
        if (parent != null) {
            // Invalidating the parent makes it redraw with the changed visibility.
            parent.invalidate();
        }
    }

    @Override
    public final void onSelected(Transition2 transition) {
    }

    @Override
    public final void onDeselected(Transition2 transition) {
        // Removes this listener so it gets no further callbacks from that transition.
        transition.removeListener(this);
    }

    @Override
    public final void onRefresh() {
        suppressLayout(true);

        if (!canceled) {
            view.setTransitionVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onClear() {
        suppressLayout(false);

        if (!canceled) {
            view.setTransitionVisibility(visibility);
        }
    }

    @Override
    public final void onUpdated(Transition2 transition) {

    }

    public final void suppressLayout(boolean suppress) {
        if (suppressEnabled && suppressed != suppress) {
            if (parent != null) {
                // The state changes only when a parent exists, matching the helper call.
                suppressed = suppress;
                ViewGroupLayoutHelper.suppressLayout(parent, suppress);
            }
        }
    }
}
