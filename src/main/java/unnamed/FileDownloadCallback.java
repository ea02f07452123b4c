/*
 * Receives events for one resource download keyed by key. Progress from part index 0 and from any
 * other part is summed into a percentage capped at 90 and pushed to the downloader. A prepared
 * task is run in a DownloadBatch whose callback carries the same identifiers. Warnings and
 * failures mark the resource with status 5 and drop the key from the downloader's pending tasks,
 * and a failure also posts refresh and progress events.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FileDownloadCallback extends TaskListenerAdapter {
    public final ResourceDownloader downloader;
    public final String key;
    public final ArrayList files;
    public final int groupId;
    public final int fileCount;
    public final int totalLevels;
    public final int fileType;
    public final int parentId;
    public final int version;
    public int done;
    public int failed;
    public long bytesDone;
    public long bytesExtra;
    public long bytesTotal;
    public long bytesTotalExtra;
    public int lastPercent;

    public FileDownloadCallback(ResourceDownloader downloader, String key, ArrayList hashset, int groupId, int i3, int i4, int fileType, int parentId, int version) {
        this.done = 0;
        this.failed = 0;
        this.bytesDone = 0;
        this.bytesExtra = 0;
        this.bytesTotal = 0;
        this.bytesTotalExtra = 0;
        this.lastPercent = 0;
        this.downloader = downloader;
        this.key = key;
        this.files = hashset;
        this.groupId = groupId;
        this.fileCount = i3;
        this.totalLevels = i4;
        this.fileType = fileType;
        this.parentId = parentId;
        this.version = version;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onWarn(DownloadTask downloadTask) {
        this.downloader.resourceDb.updateStatus(this.groupId, this.fileCount, this.totalLevels, this.fileType, 5);
        this.downloader.pendingTasks.remove(this.key);
    }

    @Override
    public final void onPrepare(DownloadTask downloadTask) {
        DownloadBatch downloadBatch = new DownloadBatch((byte) 1);
        downloadBatch.callback = new DownloadBatchCallback(this, this.key, this.files, this.groupId, this.fileCount, this.totalLevels, this.fileType, this.parentId, this.version);
        ArrayList[] arrayListArr = new ArrayList[1];
        arrayListArr[0] = new ArrayList();
        arrayListArr[0].add(downloadTask);
        downloadBatch.execute(arrayListArr);
    }

    @Override
    public final void onFailure(Exception exc) {
        this.downloader.resourceDb.updateStatus(this.groupId, this.fileCount, this.totalLevels, this.fileType, 5);
        this.downloader.pendingTasks.remove(this.key);
        // A parentId of -1 triggers the generic refresh; otherwise a RefreshEvent names the parent
        // and version.
        if (this.parentId == -1) {
            Helpers.postRefresh(1, EventBus.getDefault());
        } else {
            EventBus.getDefault().post(new RefreshEvent(108, this.parentId, this.version));
        }
        EventBus.getDefault().post(new FavouriteProgressEvent(this.key, 2));
        Logger7 logger = Logger7.getInstance();
        String message = exc.getMessage();
        // A failure without a message is recorded as "NULL" after the prefix.
        if (message == null) {
            message = "NULL";
        }
        logger.recordException(new Throwable("FileDownloaderError_X10:" + message));
    }

    @Override
    public final void onProgressUpdate(DownloadTask downloadTask, long j, long j2) {
        // Part 0 fills the main byte pair, and any other part index overwrites the single extra
        // pair.
        if (downloadTask.partIndex.intValue() == 0) {
            this.bytesDone = j;
            this.bytesTotal = j2;
        } else {
            this.bytesExtra = j;
            this.bytesTotalExtra = j2;
        }
        // Scaled to 90, so 50 of 100 bytes on part 0 and nothing on the extra part gives 45. With
        // both totals zero the float division is NaN, which Math.round turns into 0.
        int round = Math.round((((float) (this.bytesDone + this.bytesExtra)) / ((float) (this.bytesTotal + this.bytesTotalExtra))) * 90.0f);
        // The reported value never goes down: a lower result re-sends the last percentage.
        if (round > this.lastPercent) {
            this.lastPercent = round;
            this.downloader.notifyOnMainThread(round, this.key);
        } else {
            this.downloader.notifyOnMainThread(this.lastPercent, this.key);
        }
    }
}
