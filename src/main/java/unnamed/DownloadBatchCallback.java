package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Told by the unzip batch (DownloadBatch) whether the files of one favourite download (FileDownloadCallback) were
 * unpacked. On success the download's pending key is dropped and the screens hear that it finished (the refresh that
 * its failure posts, and progress event state 1); a failed unpack goes through the download's failure handling.
 */
public final class DownloadBatchCallback implements DownloadListener {
    public final FileDownloadCallback download;
    public final String key;
    public final int parentId;
    public final int version;

    public DownloadBatchCallback(FileDownloadCallback download, String key, ArrayList files, int groupId, int fileCount, int totalLevels, int fileType, int parentId, int version) {
        this.download = download;
        this.key = key;
        this.parentId = parentId;
        this.version = version;
    }

    @Override
    public void onResult(boolean ok) {
        if (!ok) {
            download.onFailure(new Exception("Unpacking the favourite's files failed"));
            return;
        }
        download.downloader.pendingTasks.remove(key);
        if (parentId == -1) {
            Helpers.postRefresh(1, EventBus.getDefault());
        } else {
            EventBus.getDefault().post(new RefreshEvent(108, parentId, version));
        }
        EventBus.getDefault().post(new FavouriteProgressEvent(key, 1));
    }
}
