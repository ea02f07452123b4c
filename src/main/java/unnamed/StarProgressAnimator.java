/*
 * Applies a progress value to a StarProgressView when run, either at once or through a one-second
 * animation. The value is clamped to 0..1. It may then be remapped by the content box's aspect
 * ratio before it drives the inner progress bar on a 0 to 1000 scale. The view's own progress
 * always receives the clamped value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.norvotix.widgets.StarProgressView;

public final class StarProgressAnimator implements Runnable {
    public final StarProgressView view;
    public final boolean animate;
    public final float progress;

    public StarProgressAnimator(StarProgressView starProgressView, boolean z, float f) {
        this.view = starProgressView;
        this.animate = z;
        this.progress = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = StarProgressView.DEFAULT_STATE;
        // For example, 1.4 clamps to 1.0 and -0.2 clamps to 0.0.
        float max = Math.max(0.0f, Math.min(1.0f, this.progress));
        int paddingEnd = (this.view.getWidth() - this.view.getPaddingStart()) - this.view.getPaddingEnd();
        int paddingBottom = (this.view.getHeight() - this.view.getPaddingTop()) - this.view.getPaddingBottom();
        float scaled;
        if (paddingEnd > 0 && paddingBottom > 0) {
            // This is height over width, capped at 1: a 200 by 100 content box gives 0.5, which is
            // passed as the second and fourth arguments to CommonUtils.interpolate. With no
            // content area, the clamped value is used as it is.
            float min = Math.min(1.0f, (paddingBottom * 1.0f) / paddingEnd);
            scaled = CommonUtils.interpolate(1.0f, min, max, min);
        } else {
            scaled = max;
        }
        // Tests the raw progress, so any positive value animates, while zero or a negative value
        // jumps straight to the end state.
        if (this.animate && this.progress > 0.0f) {
            ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(this.view.progressBar, 0.0f, scaled * 1000.0f);
            progressBarAnimation.setDuration(1000L);
            progressBarAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            this.view.progressBar.startAnimation(progressBarAnimation);
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, max);
            ofFloat.setDuration(1000L);
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            // The view's progress follows the same 0-to-max curve over the same second, through
            // AnimatorUpdateHandler with mode 15.
            ofFloat.addUpdateListener(new AnimatorUpdateHandler(this.view, (byte) 15));
            ofFloat.start();
            // The star is hidden at once, then fades in over 300 ms after a 700 ms delay, so it
            // finishes together with the 1000 ms bar animation.
            this.view.starImage.animate().alpha(0.0f).setDuration(0L).start();
            this.view.starImage.animate().alpha(1.0f).setDuration(300L).setStartDelay(700L).start();
            return;
        }
        this.view.progressBar.setProgress(Math.round(1000.0f * scaled));
        this.view.setProgress(max);
    }
}
