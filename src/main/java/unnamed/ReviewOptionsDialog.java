package unnamed;

import android.view.View;

import android.content.Context;

public class ReviewOptionsDialog {
    public int appId;
    public int subtopicId;

    public ReviewOptionsDialog(int appId, Context hostContext, int subtopicId) {
        this.appId = appId;
        this.hostContext = hostContext;
        this.subtopicId = subtopicId;
    }

    public Context hostContext;

    public void inflate(int p0, Context p1, int p2) {
    }

    public View rootView;

    public int mode;

    public void present() {
    }

    public ItemsPerReviewFragment itemsFragment;
}
