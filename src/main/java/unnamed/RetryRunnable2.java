/*
 * Deferred task that applies a frame range to a drawable's animator, queuing a new copy of itself
 * on the drawable's pending tasks while no composition is loaded.
 */
package unnamed;

public final class RetryRunnable2 implements PendingTask {
    public final FrameAnimationDrawable drawable;
    public final int minFrame;
    public final int maxFrame;

    public RetryRunnable2(FrameAnimationDrawable drawable, int minFrame, int maxFrame) {
        this.drawable = drawable;
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }

    @Override
    public final void run() {
        FrameAnimationDrawable drawable = this.drawable;
        AnimationComposition composition = drawable.composition;
        int minFrame = this.minFrame;
        int maxFrame = this.maxFrame;
        if (composition == null) {
            // Not ready yet, run again once the composition is set
            drawable.pendingTasks.add(new RetryRunnable2(drawable, minFrame, maxFrame));
        } else {
            // Adding 0.99 to maxFrame makes the range cover the whole last frame, so 10 to 20
            // becomes 10 to 20.99.
            drawable.animator.setFrameRange(minFrame, maxFrame + 0.99f);
        }
    }
}
