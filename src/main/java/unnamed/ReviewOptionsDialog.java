package unnamed;

import android.content.Context;

/**
 * The review count screen's options dialog for subtopics 3 and 7 (review now, info, cancel). Mode
 * is the app (2: words, otherwise phrases), which picks the title and message.
 */
public class ReviewOptionsDialog extends BaseDialog {
    public int subtopicId;
    public Context hostContext;
    public int mode;

    public ReviewOptionsDialog(int appId, Context hostContext, int subtopicId) {
        this.hostContext = hostContext;
        this.subtopicId = subtopicId;
        this.mode = appId;
    }
}
