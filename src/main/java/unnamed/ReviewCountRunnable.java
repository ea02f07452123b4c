package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;

/**
 * Shows one subtopic count on the review tab row that asked for it. Nothing happens once the
 * fragment has left or has a new view. The row being animated with a suffix is left to its
 * delayed animation.
 */
public final class ReviewCountRunnable implements Runnable {
    public final ReviewCountHandler handler;
    public final int subtopicType;
    public final int count;

    public ReviewCountRunnable(ReviewCountHandler handler, int subtopicType, int count) {
        this.handler = handler;
        this.subtopicType = subtopicType;
        this.count = count;
    }

    @Override
    public final void run() {
        ReviewTabFragment fragment = handler.fragment;
        if (fragment == null || !fragment.isAdded() || fragment.getView() == null || fragment.getView() != handler.captureView) {
            return;
        }
        if (handler.addSuffix && subtopicType == handler.animateSubtopicType) {
            return;
        }
        LinearLayout subs = handler.parentView.findViewById(R.id.subitems_container);
        if (subs == null) return;
        View subView = subs.findViewWithTag("subtopic_" + subtopicType);
        if (subView != null) {
            fragment.showSubtopicCount(subView, handler.topicType, subtopicType, count);
        }
    }
}
