package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Told by the url generator once every file of the queued levels (LevelDownload) has its address (kind 8: the download
 * wait screen, mode 3). Like DownloadListAction: an error or a fetch (no content server in this build) fails the
 * download; with nothing to fetch the levels are ready.
 */
public class DownloadTaskAction implements DownloadListener {
    public final ResourceTable resourceTable;
    public final ArrayList tasks;
    public final ArrayList<LevelDownload> levels;
    public final byte kind;

    public DownloadTaskAction(ResourceTable resourceTable, ArrayList tasks, ArrayList<LevelDownload> levels, byte kind) {
        this.resourceTable = resourceTable;
        this.tasks = tasks;
        this.levels = levels;
        this.kind = kind;
    }

    @Override
    public void onDownloadStatus(int resultCode) {
        if (resultCode != 0) {
            resourceTable.handleErrorCode(resultCode);
        } else if (tasks.isEmpty()) {
            EventBus.getDefault().post(new FavouriteProgressEvent("favourite_progress", 1));
        } else {
            resourceTable.handleErrorCode(ResourceDownloader.ERROR_NO_SERVER);
        }
    }
}
