package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The streak checkpoint's second step (2200 ms in): the earned flowers make way, and the
 * description ("choose your next goal") fades in. Nothing runs once the screen is gone.
 */
public final class CheckpointStepRunnable implements Runnable {
    public final StreakCheckpointFragment fragment;
    public final View earningsContainer;
    public final TextView description;

    public CheckpointStepRunnable(StreakCheckpointFragment fragment, View earningsContainer, TextView description) {
        this.fragment = fragment;
        this.earningsContainer = earningsContainer;
        this.description = description;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        earningsContainer.animate().alpha(0.0f).translationY(-earningsContainer.getHeight()).setDuration(250L).start();
        description.setAlpha(0.0f);
        description.animate().alpha(1.0f).setDuration(250L).start();
    }
}
