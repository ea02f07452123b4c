package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the blink of a wrong answer in a game. The drag games (kind 0 choose-article, 4 make-phrases,
 * 6 translate-phrases) show the blinked item fully again; kind 3 (the find-mistake game's item
 * background) stays at the alpha the blink left it.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final Object fragment;
    public final View view;
    public final byte kind;

    public FadeAnimatorListener(Object fragment, View view, byte kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 3 && view != null) {
            view.setAlpha(1f);
        }
    }
}
