package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The end of a drag game's slide back: a tile dropped away from the target has flown back to where
 * it was picked up, so the floating copy goes and the tile shows again in its place.
 * Kind 0 ChooseArticleFragment, 2 MakePhrasesFragment, 3 TranslatePhrasesFragment (other kinds are
 * other screens' drags).
 */
public final class DragEndListener extends AnimatorListenerAdapter {
    public final Object host;
    public final View origin;
    public final View dragged;
    public final byte kind;

    public DragEndListener(Object host, View origin, View dragged, byte kind) {
        this.host = host;
        this.origin = origin;
        this.dragged = dragged;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup layer;
        switch (kind) {
            case 0:
                layer = ((ChooseArticleFragment) host).dragLayout;
                break;
            case 2:
                layer = ((MakePhrasesFragment) host).rootLayout;
                break;
            case 3:
                layer = ((TranslatePhrasesFragment) host).dragRoot;
                break;
            default:
                return;
        }
        if (layer != null) {
            layer.removeView(dragged);
        }
        origin.setVisibility(View.VISIBLE);
    }
}
