package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Told by the url generator once every file of the favourites' levels has its address (kind 1: the download wait
 * screen, mode 1). A generator error is reported as a failed download; with nothing to fetch the favourites are ready;
 * otherwise the files are fetched from the content server, which this build has none of, so the download fails.
 */
public class DownloadListAction implements DownloadListener {
    public final ResourceTable resourceTable;
    public final ArrayList tasks;
    public final int languageId;
    public final ArrayList levels;
    public final byte kind;

    public DownloadListAction(ResourceTable resourceTable, ArrayList tasks, int languageId, ArrayList levels, byte kind) {
        this.resourceTable = resourceTable;
        this.tasks = tasks;
        this.languageId = languageId;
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
