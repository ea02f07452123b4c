// Stand-in for the fragment library's end listener of an animator effect (renamed): when the animator ends, the
// container stops keeping the view drawn, a hiding operation leaves the view gone, and the effect completes.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean hide;
    public final Fragment2 operation;
    public final ViewTransition effect;

    public AnimatorEndListener(ViewGroup container, View view, boolean hide, Fragment2 operation, ViewTransition effect) {
        this.container = container;
        this.view = view;
        this.hide = hide;
        this.operation = operation;
        this.effect = effect;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);
        if (hide) {
            view.setVisibility(View.GONE);
        }
        operation.completeEffect(effect);
    }
}
