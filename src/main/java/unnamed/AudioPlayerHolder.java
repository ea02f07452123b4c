package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

/**
 * The letter check game's state as its letter field's handler (OfferHandler kind 14) reads it: whether answers are
 * taken, the expected text with its phonetic form and translation, the answer icon and the container shown on a
 * right answer. No caller makes one yet.
 */
public class AudioPlayerHolder {
    public boolean enabled;
    public String expectedText;
    public String phonetic;
    public String translation;
    public View iconView;
    public View container;
    public final FadeAnimations animations = new FadeAnimations();

    // The answer icon: its background and image.
    public void setState(int backgroundRes, int imageRes, View icon, boolean animate) {
        icon.setBackgroundResource(backgroundRes);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(imageRes);
        }
    }

    // shown 1 shows the view, 0 takes it away.
    public void setVisible(View view, int shown) {
        view.setVisibility(shown != 0 ? View.VISIBLE : View.GONE);
    }

    // what names the step the animation belongs to (102 the right answer's reveal).
    public void startAnimation(int what, Animator animator) {
        animator.start();
    }

    public void hideContainer(View view) {
        view.setVisibility(View.GONE);
    }
}
