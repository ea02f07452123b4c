// The app's favourites sync write listener under its shrunk name: once the course's favourites row is written, the
// item states of that favourite list follow (as when there is no row to write); a failed write is left to the
// failure listener.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public class SyncCompleteListener implements OnCompleteListener {
    public FavoritesSyncTask syncTask;
    public int languageId;
    public ArrayList itemIds;
    public int index;
    public ArrayList groupIds;

    public SyncCompleteListener(FavoritesSyncTask syncTask, int languageId, ArrayList itemIds, int index, ArrayList groupIds) {
        this.syncTask = syncTask;
        this.languageId = languageId;
        this.itemIds = itemIds;
        this.index = index;
        this.groupIds = groupIds;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            syncTask.uploadItemStates(languageId, index, itemIds, groupIds);
        }
    }
}
