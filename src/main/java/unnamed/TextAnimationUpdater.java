/*
 * Drives a TextView from a ValueAnimator, either scaling it or changing its text colour, depending
 * on the type byte fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final byte animationType;
    public final TextView textView;

    public TextAnimationUpdater(TextView textView, byte b) {
        this.animationType = b;
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 reads the animated value as a Float and applies it to both scale axes. Any other
        // type reads it as an Integer colour. An animator producing the other value type makes the
        // cast throw ClassCastException.
        byte b = this.animationType;
        TextView textView = this.textView;
        switch (b) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                textView.setScaleX(floatValue);
                textView.setScaleY(floatValue);
                return;
            case 1:
                textView.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                textView.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
