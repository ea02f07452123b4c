package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The levels of a course's content that a download screen looks at: one DownloadItem (app id, level) each. */
public class LevelDownloadStatus {
    public List<DownloadItem> items = new ArrayList<>();

    public void add(int appId, int levelId) {
        DownloadItem item = new DownloadItem();
        item.presentationId = appId;
        item.levelId = levelId;
        item.type = 1;
        items.add(item);
    }
}
