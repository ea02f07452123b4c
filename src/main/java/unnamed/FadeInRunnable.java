package unnamed;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

/**
 * Fades in the letters of a text that TextColorFader.fadeInSpanned has made transparent: each letter's colour
 * span goes from alpha 0 to the view's alpha over 50 ms, letter i starting i * 15 ms later, while the fader is
 * active.
 */
public class FadeInRunnable implements Runnable {
    public final TextColorFader fader;
    public final SpannableStringBuilder text;
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    public final TextView textView;

    public FadeInRunnable(TextColorFader fader, SpannableStringBuilder text, int alpha, int red, int green, int blue, TextView textView) {
        this.fader = fader;
        this.text = text;
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.textView = textView;
    }

    @Override
    public void run() {
        for (int i = 0; i < text.length() && fader.active; i++) {
            ColorSpan[] spans = text.getSpans(i, i + 1, ColorSpan.class);
            if (spans.length == 0) {
                continue;
            }
            ValueAnimator animator = ValueAnimator.ofInt(0, alpha);
            animator.setDuration(50);
            animator.setStartDelay(i * 15L);
            animator.addUpdateListener(new FadeUpdateListener(fader, red, green, blue, spans[0], textView, text, (byte) 0));
            animator.start();
        }
    }
}
