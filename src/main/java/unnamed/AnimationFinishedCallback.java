package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * DelayedSetupRunnable kind 8: once the list's item animations have ended, the toolbar is hidden
 * (as it is at once when the list has no item animator).
 */
public final class AnimationFinishedCallback implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final DelayedSetupRunnable task;

    public AnimationFinishedCallback(DelayedSetupRunnable task) {
        this.task = task;
    }

    @Override
    public void onAnimationsFinished() {
        ToolbarRefresh toolbarRefresh = (ToolbarRefresh) task.target;
        toolbarRefresh.toolbarVisible = false;
        toolbarRefresh.activity.updateToolbarVisibility();
    }
}
