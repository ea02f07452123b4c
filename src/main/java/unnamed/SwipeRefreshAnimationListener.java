/*
 * Reacts when a SwipeRefreshLayout animation ends, and type chooses the reaction. Type 0 either
 * starts the progress spinner and notifies the refresh listener, or resets the layout when
 * refreshing has stopped; any other type starts a scale-down animation on the circle view. Start
 * and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    /**
     * 0 selects the refresh handling in onAnimationEnd; every other value selects the scale-down.
     */
    public final byte type;

    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, byte type) {
        this.type = type;
        this.layout = swipeRefreshLayout;
    }

    private void ignoreRefreshAnimationStart(Animation animation) {}

    private void ignoreRefreshAnimationRepeat(Animation animation) {}

    private void ignoreScaleDownAnimationStart(Animation animation) {}

    private void ignoreScaleDownAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch(this.type) {
            case 0:
                // Refreshing is checked when the animation ends, so a refresh turned off while it
                // was running ends in reset() instead.
                if (this.layout.mRefreshing) {
                    SwipeRefreshLayout refreshLayout = this.layout;
                    // Makes the spinner fully opaque before starting it.
                    refreshLayout.mProgress.setAlpha(255);
                    refreshLayout.mProgress.start();
                    // onRefresh fires only when mNotify is set and a listener exists.
                    if (refreshLayout.mNotify) {
                        RefreshListener listener = refreshLayout.mListener;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }

                    // Stores the circle's current top as the offset, so later offset calculations
                    // start from where the animation left the circle.
                    refreshLayout.mCurrentTargetOffsetTop = refreshLayout.mCircleView.getTop();
                } else {
                    this.layout.reset();
                }
                break;
            default:
                SwipeRefreshLayout scalingLayout = this.layout;
                // A new type 1 animation lasting 150 ms is built each time, replacing any earlier
                // scale-down animation.
                scalingLayout.mScaleDownAnimation = new SwipeRefreshAnimation(scalingLayout, (byte) 1);
                scalingLayout.mScaleDownAnimation.setDuration(150L);
                ProgressCircleView circleView = scalingLayout.mCircleView;
                // The circle's listener and current animation are cleared before the scale-down
                // starts.
                circleView.animationListener = null;
                circleView.clearAnimation();
                scalingLayout.mCircleView.startAnimation(scalingLayout.mScaleDownAnimation);
        }
        return;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:

            default:
        }
        return;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:

            default:
        }
        return;
    }
}
