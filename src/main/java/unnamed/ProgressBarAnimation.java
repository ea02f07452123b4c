/*
 * Animates a progress bar between two values by setting its progress on each animation step.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/** Moves a progress bar from one value to another as the animation runs. */
public class ProgressBarAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float from;
    public final float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The progress is from plus the span times the interpolated time, cut toward zero by the
        // cast: from 0 to 100 at time 0.505 gives 50.5, so 50.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
