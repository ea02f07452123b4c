/*
 * Sizes and stages a result screen once its views have been measured. On the first global layout
 * pass the listener unregisters itself and makes the media container a square derived from the
 * anchor's size. Depending on the fragment's animateIn and finished flags, it then either stages
 * an intro and starts the video, or shows a still video frame and clears the loading state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.StarProgressView;

public final class ResultLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchor;
    public final ResultVideoFragment host;
    public final MediaContainerView mediaContainer;
    public final View resultSub;
    public final View resultTitle;
    public final View root;
    public final View starLabel;
    public final StarProgressView starProgress;
    public final View steakLabel;

    public ResultLayoutListener(ResultVideoFragment baseFragment, View view, View view2, MediaContainerView mediaContainerView, View view3, View view4, View view5, StarProgressView starProgressView, View view6) {
        this.host = baseFragment;
        this.root = view;
        this.anchor = view2;
        this.mediaContainer = mediaContainerView;
        this.resultSub = view3;
        this.resultTitle = view4;
        this.starLabel = view5;
        this.starProgress = starProgressView;
        this.steakLabel = view6;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removed first, so later layout passes, including the one caused by resizing the
        // container below, do not run it again.
        this.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View view = this.anchor;
        // Side is 54% of the anchor's width, capped at its height: width 1000 and height 400 give
        // 540, then 400.
        int i = (int) (view.getMeasuredWidth() * 0.54f);
        if (i > view.getMeasuredHeight()) {
            i = view.getMeasuredHeight();
        }
        MediaContainerView mediaContainerView = this.mediaContainer;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mediaContainerView.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i;
        mediaContainerView.setLayoutParams(layoutParams);
        ResultVideoFragment baseFragment = this.host;
        if (baseFragment.animateIn && !baseFragment.finished) {
            // Half the vertical space left beside resultSub and the anchor, with integer division:
            // root 2000, resultSub 200 and anchor 600 give 600.
            int measuredHeight = ((this.root.getMeasuredHeight() - this.resultSub.getMeasuredHeight()) - view.getMeasuredHeight()) / 2;
            // Scale that makes a side of i span 70% of the root width: root 1000 and i 500 give
            // 1.4.
            float measuredWidth = (this.root.getMeasuredWidth() * 0.7f) / i;
            // Zero duration puts each view into its hidden start state at once, before the intro
            // plays.
            this.resultTitle.animate().translationX(this.resultTitle.getMeasuredWidth()).alpha(0.0f).setDuration(0L).start();
            this.starLabel.animate().translationY(measuredHeight).alpha(0.0f).setDuration(0L).start();
            this.starProgress.animate().translationY(measuredHeight).alpha(0.0f).setDuration(0L).start();
            this.steakLabel.animate().translationY(measuredHeight).alpha(0.0f).setDuration(0L).start();
            this.resultSub.animate().translationY(measuredHeight).alpha(0.0f).setDuration(0L).start();
            // The anchor is also raised by half of what scaling adds to a side of i: with i 500
            // and scale 1.4, that is 100.
            view.animate().translationY(measuredHeight - ((measuredWidth * i) - i) / 2.0f).scaleX(measuredWidth).scaleY(measuredWidth).setDuration(0L).start();
            mediaContainerView.playVideoFromAssets(baseFragment.getPage(baseFragment.pageIndex), true, null, new CallbackDispatcher(this, (byte) 3));
            mediaContainerView.setOnClickListener(new ClickDispatcher(this, (byte) 13));
            return;
        }
        mediaContainerView.showVideoFrameFromAssets(baseFragment.getPage(baseFragment.pageIndex));
        baseFragment.setLoading(false);
    }
}
