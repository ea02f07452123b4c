package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After a wrong drop's blink (DragTouchListener2): the copy's fill is made opaque again and the copy
 * flies back to where the drag started, as the host does for a drop outside the target.
 * Kind 0 ChooseArticleFragment, 1 MakePhrasesFragment, 2 TranslatePhrasesFragment.
 */
public class ReturnAnimatorListener extends AnimatorListenerAdapter {
    public final TranslationQuizFragment host;
    public final View fill;
    public final View source;
    public final View dragged;
    public final int startX;
    public final int startY;
    public final byte kind;

    public ReturnAnimatorListener(TranslationQuizFragment host, View fill, View source, View dragged, int startX, int startY, byte kind) {
        this.host = host;
        this.fill = fill;
        this.source = source;
        this.dragged = dragged;
        this.startX = startX;
        this.startY = startY;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fill.setAlpha(1f);
        switch (kind) {
            case 0:
                ((ChooseArticleFragment) host).animateReturn(source, dragged, startX, startY);
                return;
            case 1:
                ((MakePhrasesFragment) host).animateReturn(source, dragged, startX, startY);
                return;
            default:
                ((TranslatePhrasesFragment) host).animateToTarget(source, dragged, startX, startY);
                return;
        }
    }
}
