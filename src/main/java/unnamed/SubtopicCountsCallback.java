package unnamed;

import android.view.View;

/**
 * Another name for ReviewCountHandler, as the review tab names it.
 */
public class SubtopicCountsCallback extends ReviewCountHandler {
    public SubtopicCountsCallback(ReviewTabFragment fragment, View captureView, View parentView, boolean addSuffix, int animateSubtopicType, int topicType) {
        super(fragment, captureView, parentView, addSuffix, animateSubtopicType, topicType);
    }
}
