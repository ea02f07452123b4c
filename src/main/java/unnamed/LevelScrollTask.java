package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/**
 * The review levels screen after its list was loaded and laid out (CallbackAdapter2 kind 5, kind 9
 * here): the first level left open (done = expanded) scrolls to the top, as a tap on it does. Nothing
 * happens when the screen has meanwhile gone or shows another app or subtopic.
 */
public final class LevelScrollTask implements Runnable {
    public final ReviewLevelFragment fragment;
    public final BaseActivity activity;
    public final int appId;
    public final int subtopicId;
    public final byte kind;

    public LevelScrollTask(ReviewLevelFragment fragment, BaseActivity activity, int appId, int subtopicId, byte kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.appId = appId;
        this.subtopicId = subtopicId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity == null || activity.isFinishing() || !fragment.isAdded() || fragment.rootView4 == null
                || fragment.appId2 != appId || fragment.subtopicId2 != subtopicId) {
            return;
        }
        RecyclerView list = fragment.recyclerView;
        NestedScrollView scrollView = fragment.rootView4.findViewById(R.id.nestedScrollView);
        if (list == null || scrollView == null || list.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < fragment.levelGroups.size(); i++) {
            if (fragment.levelGroups.get(i).done) {
                View itemView = list.getLayoutManager().findViewByPosition(i);
                if (itemView != null) {
                    scrollView.smoothScrollTo(0, list.getTop() + itemView.getTop());
                }
                return;
            }
        }
    }
}
