package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Swaps a game screen's toolbar title: when the title has faded out (kind 1), the new text is set
 * and the title fades back in over 200 ms.
 */
public final class TitleAnimationListener implements Animation.AnimationListener {
    public final TextViewCustom title;
    public final String newTitle;
    public final byte kind;

    public TitleAnimationListener(TextViewCustom title, String newTitle, byte kind) {
        this.title = title;
        this.newTitle = newTitle;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1 && title != null) {
            title.setText(newTitle);
            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(200);
            title.startAnimation(fadeIn);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
