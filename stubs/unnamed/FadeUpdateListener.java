// Stand-in for the letter fade of TextColorFader: each animated alpha becomes the colour of the letter's span,
// and the text view shows the text again (kind 0: a builder, kind 2: a plain spannable string).
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.widget.TextView;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextColorFader owner;
    public final int red, green, blue;
    public final ColorSpan span;
    public final TextView textView;
    public final CharSequence text;
    public final byte kind;

    public FadeUpdateListener(TextColorFader owner, int red, int green, int blue, ColorSpan span, TextView textView, CharSequence text, byte kind) {
        this.owner = owner;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.span = span;
        this.textView = textView;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        span.color = Color.argb((Integer) animation.getAnimatedValue(), red, green, blue);
        textView.setText(text);
    }
}
