package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The vocabulary group fragment's topics page: state 0 while it loads, 1 once its topics list (rows the user
 * can drag into another order) is set up on the root view.
 */
public class TopicsPage {
    public View rootView;

    public VocabularyGroupFragment fragment;

    public Context context;

    public TopicsAdapter adapter;

    public ItemDragHelper touchHelper;

    public int state;

    // Loads the page again: loading state first, then the list on the main thread.
    public void reload() {
        updateState(0);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable6(new TopicsLoadTask(this), (byte) 4));
    }

    public void updateState(int state) {
        this.state = state;
    }
}
