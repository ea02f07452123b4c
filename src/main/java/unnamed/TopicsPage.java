package unnamed;

import android.view.View;

public class TopicsPage {
    public View rootView;

    public VocabularyGroupFragment fragment;

    public Object context;

    public TopicsAdapter adapter;

    public Object touchHelper;

    public void reload() {
    }

    public void updateState(int p0) {
    }
}
