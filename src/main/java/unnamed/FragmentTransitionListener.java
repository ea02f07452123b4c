/*
 * Listens to a fragment's animation. When the animation ends, it posts a PostedViewTask, built
 * with mode 12 from the container, view and callback, onto the container's queue. The task
 * therefore runs after this callback returns, not inside it. The start and end callbacks check
 * FragmentHost.L(2) before turning the fragment into a string.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentTransitionListener implements Animation.AnimationListener {

    public final TransitionCallback2 callback;
    public final ViewGroup container;
    public final Fragment2 fragment;
    public final View view;

    public FragmentTransitionListener(Fragment2 pFragment, ViewGroup pContainer, View pView, TransitionCallback2 pCallback) {
        super();
        fragment = pFragment;
        container = pContainer;
        view = pView;
        callback = pCallback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // getClass throws NullPointerException if the animation is null, so a null argument fails
        // right away.
        animation.getClass();
        ViewGroup container2 = container;
        View view2 = view;
        TransitionCallback2 callback2 = callback;
        PostedViewTask task = new PostedViewTask(container2, view2, callback2, (byte) 12);
        container2.post(task);
        if (FragmentHost.L(2)) {
            Objects.toString(fragment);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animation.getClass();
        if (FragmentHost.L(2)) {
            Objects.toString(fragment);
        }
    }
}
