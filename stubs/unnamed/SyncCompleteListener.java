// Stand-in for a renamed Play services / Firebase internal (SyncCompleteListener); only the members the code calls.
package unnamed;

import java.util.ArrayList;

public class SyncCompleteListener {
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
}
