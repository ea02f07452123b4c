/*
 * Looks after a view's transition alpha and layer type around a fade animation. On start a view
 * with overlapping rendering and no layer gets a hardware layer, and layerTypeChanged remembers
 * that so the end callback undoes only its own change. Cancel and a forward end set transition
 * alpha back to 1, while a reverse end leaves it. The selection hooks onClear and onRefresh store
 * the current alpha under the transition_pause_alpha tag and remove it again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norvotix.languages.R;

public final class TransitionAlphaListener extends AnimatorListenerAdapter implements SelectionListener {
    /**
     * Set only when onAnimationStart added the hardware layer, so a layer type set elsewhere is
     * not cleared at the end.
     */
    public boolean layerTypeChanged = false;
    public final View view;

    public TransitionAlphaListener(View view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        AnimProperty property = AnimProperties.TRANSITION_ALPHA;
        this.view.setTransitionAlpha(1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The single-argument end counts as a forward end, so it too restores alpha.
        onAnimationEnd(animator, false);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // A hardware layer lets a view whose parts overlap fade as one composited image instead of
        // drawing each part translucently.
        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            this.layerTypeChanged = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override // unnamed.SelectionListener
    public final void onClear() {
        View view = this.view;
        float f = 0.0f;
        // A view that is not VISIBLE stores 0 instead of its current transition alpha.
        if (view.getVisibility() == View.VISIBLE) {
            AnimProperty property = AnimProperties.TRANSITION_ALPHA;
            f = view.getTransitionAlpha();
        }
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(f));
    }

    @Override // unnamed.SelectionListener
    public final void onDeselected(Transition2 transition2) {
    }

    @Override // unnamed.SelectionListener
    public final void onRefresh() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override // unnamed.SelectionListener
    public final void onSelected(Transition2 transition2) {
    }

    @Override // unnamed.SelectionListener
    public final void onUpdated(Transition2 transition2) {
    }

    @Override // unnamed.SelectionListener
    public final void select(Transition2 transition2) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        boolean changed = this.layerTypeChanged;
        View view = this.view;
        if (changed) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // z is the reverse flag of Animator's two-argument end callback: a reverse end keeps the
        // current transition alpha.
        if (z) {
            return;
        }
        AnimProperty property = AnimProperties.TRANSITION_ALPHA;
        view.setTransitionAlpha(1.0f);
    }
}
