package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * The end of a fade-out of a screen's view; kind selects the screen. Kind 5: the speech mic view
 * faded out (speechMicView.hideWithFade) stays hidden, as its reset leaves it (INVISIBLE), instead
 * of springing back when the alpha animation ends. Other kinds are other screens' fades.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final Object target;
    public final byte kind;

    public FadeOutListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 5:
                ((View) target).setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
