package unnamed;

import android.view.View;

/**
 * A topic block of the review tab has been inflated (AsyncInflater): it goes at the end of the
 * tab's list and gets its subtopic rows, opened when the topic was open before.
 */
public final class ReportCallback implements AsyncInflater.Callback {
    public final ReviewTabFragment fragment;
    public final View parent;
    public final ItemRecord topic;

    public ReportCallback(ReviewTabFragment fragment, View parent, ItemRecord topic) {
        this.fragment = fragment;
        this.parent = parent;
        this.topic = topic;
    }

    @Override
    public void onInflateFinished(View view, int resid) {
        // The tab's views are gone once the fragment's view is destroyed.
        if (fragment.scrollContainer == null) {
            return;
        }
        fragment.scrollContainer.addView(view);
        fragment.bindTopic(view, topic, topic.selected);
    }
}
