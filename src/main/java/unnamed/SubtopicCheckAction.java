package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * Press on a subtopic row of the review list: toggles the subtopic (position 1 selected, 0 not),
 * sets its topic to all (1), none (0) or some (2) selected, and rebinds the topic row. Kind 10 is a
 * level list row, kind 4 a hands-free row; both toggle the same way.
 */
public final class SubtopicCheckAction implements OnOptionClickListener {
    public final ReviewListAdapter adapter;
    public final CheckBox checkBox;
    public final int topicIndex;
    public final int subIndex;
    public final byte kind;

    public SubtopicCheckAction(ReviewListAdapter adapter, CheckBox checkBox, int topicIndex, int subIndex, byte kind) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.topicIndex = topicIndex;
        this.subIndex = subIndex;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (topicIndex < 0 || topicIndex >= adapter.items.size()) return false;
        CachedListing topic = (CachedListing) adapter.items.get(topicIndex);
        if (subIndex < 0 || subIndex >= topic.queuedItems.size()) return false;
        CachedListing sub = (CachedListing) topic.queuedItems.get(subIndex);
        sub.position = sub.position == 1 ? 0 : 1;
        if (checkBox != null) checkBox.setChecked(sub.position == 1);
        int selected = 0;
        for (Object o : topic.queuedItems) {
            if (((CachedListing) o).position == 1) selected++;
        }
        topic.position = selected == 0 ? 0 : selected == topic.queuedItems.size() ? 1 : 2;
        adapter.notifyItemChanged(topicIndex);
        return true;
    }
}
