package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Told by the favourites' unzip batch (DownloadBatch) whether every downloaded file was unpacked. On success the
 * batch's pending key is dropped and the favourites screens hear that the download finished (progress event state
 * 1, refresh 1); a failed unpack goes through the listener's failure handling (files marked 5, state 2 posted).
 */
public final class FavouriteSyncTask implements DownloadListener {
    public final int groupId;
    public final FavouriteDownloadListener listener;
    public final ArrayList favouriteItems;

    public FavouriteSyncTask(int groupId, FavouriteDownloadListener listener, ArrayList favouriteItems) {
        this.groupId = groupId;
        this.listener = listener;
        this.favouriteItems = favouriteItems;
    }

    @Override
    public void onResult(boolean ok) {
        if (!ok) {
            listener.onFailure(new Exception("Unpacking the favourites' files failed"));
            return;
        }
        listener.manager.pendingTasks.remove("favourite_download_key");
        EventBus.getDefault().post(new RefreshEvent(1));
        EventBus.getDefault().post(new FavouriteProgressEvent("favourite_progress", 1));
    }
}
