package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * The end of a fade-out of a screen's view; kind selects the screen. Kind 5: the speech mic view
 * faded out (speechMicView.hideWithFade) stays hidden, as its reset leaves it (INVISIBLE), instead
 * of springing back when the alpha animation ends. Kind 0: the rules page's content faded out
 * after the rule explanation was switched (checked: now shown); it fades in again in its new
 * state. Other kinds are other screens' fades.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final Object target;
    public final byte kind;
    public boolean checked;

    public FadeOutListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public FadeOutListener(byte kind, Object target, boolean checked) {
        this(target, kind);
        this.checked = checked;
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
            case 0: {
                View content = ((RulesOptionsHost) ((ViewActionHandler2) target).target).contentView;
                android.view.animation.AlphaAnimation fadeIn = new android.view.animation.AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(200);
                content.startAnimation(fadeIn);
                return;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
