/*
 * Posted from the splash startup steps so the bar moves on the UI thread. Kinds other than 4 do
 * nothing.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

import com.norvotix.activities.SplashActivity;

/**
 * Kind 4: moves the splash progress bar to the given percent (25, 50, 75, 90, 100 as the
 * startup steps finish), animated, never backwards.
 */
public final class MainThreadRunnable implements Runnable {
    public final SplashActivity activity;
    public final int value;
    public final byte kind;

    public MainThreadRunnable(SplashActivity activity, int value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ProgressBar progressBar = activity.progressBar;
            // If the bar is missing, the activity is finishing, or progress is already at or past
            // the value, nothing happens. At 75, a late 50 is ignored.
            if (progressBar != null && !activity.isFinishing() && progressBar.getProgress() < value) {
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), value);
                // The animation runs from the current progress to the value in 300 ms.
                animator.setDuration(300L);
                animator.start();
            }
        }
    }
}
