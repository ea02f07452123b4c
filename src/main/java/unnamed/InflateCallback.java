package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A dashboard subtopic row inflated off the main thread (DashboardController): the row, tagged
 * with its kind (abc_view, wp_completed_view, ...), takes the place of the container's child at
 * its position and is bound to its subtopic.
 */
public class InflateCallback implements AsyncInflater.Callback {
    public final DashboardController controller;
    public final String tag;
    public final DashSubtopicRowData subItem;
    public final LinearLayout container;
    public final int position;
    public final DashboardItem topic;
    public final View cardView;
    public final java.util.ArrayList<DashSubtopicRowData> subtopics;
    public final int topicPosition;
    public final boolean animate;

    public InflateCallback(DashboardController controller, String tag, DashSubtopicRowData subItem, LinearLayout container, int position, DashboardItem topic, View cardView, java.util.ArrayList<DashSubtopicRowData> subtopics, int topicPosition, boolean animate) {
        this.controller = controller;
        this.tag = tag;
        this.subItem = subItem;
        this.container = container;
        this.position = position;
        this.topic = topic;
        this.cardView = cardView;
        this.subtopics = subtopics;
        this.topicPosition = topicPosition;
        this.animate = animate;
    }

    @Override
    public void onInflateFinished(View view, int resid) {
        view.setTag(tag);
        int rowId = subItem.subtopicId;
        // The same fixed row heights as a row rebound in place: 65 dp tutorial, 76 dp "more", 106 dp others.
        int height = AppUtils.dpToPx(rowId == -145 ? 65 : rowId == -146 ? 76 : 106);
        if (position < container.getChildCount()) {
            container.removeViewAt(position);
        }
        container.addView(view, Math.min(position, container.getChildCount()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        controller.bindSubtopicItem(cardView, view, topic, subItem, subtopics, topicPosition, position, animate);
    }
}
