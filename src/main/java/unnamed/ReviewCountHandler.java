package unnamed;

import android.view.View;

/**
 * Receives the subtopic counts that a mode 9 ReviewCountTask works out for one topic row of the
 * review tab, and shows each on its subtopic (through ReviewCountRunnable on the UI thread).
 * SubtopicCountsCallback is another name for it.
 */
public class ReviewCountHandler {
    public final ReviewTabFragment fragment;
    // The fragment's view when the counts were asked for; a later view does not take them.
    public final View captureView;
    public final View parentView;
    public final boolean addSuffix;
    public final int animateSubtopicType;
    public final int topicType;

    public ReviewCountHandler(ReviewTabFragment fragment, View captureView, View parentView, boolean addSuffix, int animateSubtopicType, int topicType) {
        this.fragment = fragment;
        this.captureView = captureView;
        this.parentView = parentView;
        this.addSuffix = addSuffix;
        this.animateSubtopicType = animateSubtopicType;
        this.topicType = topicType;
    }
}
