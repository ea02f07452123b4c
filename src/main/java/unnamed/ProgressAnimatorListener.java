/*
 * Moves the onboarding header progress bar between a start and an end value on each animation
 * frame, scaling the span by the animator's float value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewActionHandler2 holder;
    public final int fromValue;
    public final short toValue;

    public ProgressAnimatorListener(ViewActionHandler2 headerHolder, int fromProgress, int toProgress) {
        this.holder = headerHolder;
        this.fromValue = fromProgress;
        this.toValue = (short) toProgress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        float progress = (float) animation.getAnimatedValue();
        ProgressBar bar = ((OnBoardingFragment) holder.target).headerProgress;
        int start = this.fromValue;
        short end = this.toValue;

        // From 20 to 60 at 0.5 the bar gets 20 + (int)(40 * 0.5) = 40; from 60 to 20 it gets 60 -
        // 20 = 40. Equal ends take the else branch with a zero span and hold the start value.
        if (start < end) {
            int progressRange = end - start;
            bar.setProgress(start + ((int) ((float) progressRange * progress)));
        }
        else {
            int progressRange = start - end;
            bar.setProgress(start - ((int) ((float) progressRange * progress)));
        }
    }
}
