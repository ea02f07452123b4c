package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The key's release animation: once it ends, the letter keeps its own background (the drawable
 * whose id is its tag) instead of the fading one.
 */
public final class KeyAnimationListener implements Animation.AnimationListener {
    public final KeyTouchListener keyListener;
    public final TextViewCustom letterText;

    public KeyAnimationListener(KeyTouchListener keyListener, TextViewCustom letterText) {
        this.keyListener = keyListener;
        this.letterText = letterText;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (letterText != null && letterText.getTag() instanceof Integer && keyListener.context != null) {
            Drawable keyBack = keyListener.context.getDrawable((Integer) letterText.getTag());
            if (keyBack != null) {
                letterText.setBackground(keyBack);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
