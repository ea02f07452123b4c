/*
 * Tracks a multi-file download by turning each file's progress into an overall percentage, which
 * it passes to ResourceDownloader, and by handing each prepared task to a DownloadBatch. A failure
 * posts a favourite_progress event with status 2 and reports a throwable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ProgressDownloadListener extends TaskListenerAdapter {
    public final ResourceDownloader listener;
    public final int fileCount;
    public final ArrayList downloads;
    public int currentIndex = 0;
    public int progressBase = 0;

    public ProgressDownloadListener(ResourceDownloader listener, int fileCount, ArrayList downloads) {
        this.listener = listener;
        this.fileCount = fileCount;
        this.downloads = downloads;
    }

    @Override
    public final void onPrepare(DownloadTask task) {
        // Incremented before the batch runs, so the first file's progress base is already one full
        // file range.
        currentIndex++;

        DownloadBatch batch = new DownloadBatch((byte) 1);
        batch.callback = new MultiActionListener(
                this,
                task,
                fileCount,
                downloads,
                (byte) 3);

        batch.execute(new ArrayList[] {
                new ArrayList<>(Collections.singletonList(task))
        });
    }

    @Override
    public final void onFinished() {
        // intentionally empty
    }

    @Override
    public final void onFailure(Exception e) {
        // A null message appears as the text NULL in the reported throwable.
        String msg = e.getMessage() != null ? e.getMessage() : "NULL";

        AppEventBus.getInstance().post(
                new FavouriteProgressEvent(
                        "favourite_progress",
                        2));

        Logger7.getInstance().report(
                new Throwable("FileDownloaderError_X3:" + msg));
    }

    @Override
    public final void onProgressUpdate(DownloadTask task, long current, long total) {
        // With four downloads each file spans 25; at currentIndex 1 with 50 of 100 bytes done,
        // progress is 25 + round(12.5) = 38.
        int rangePerFile = Math.round(100f / downloads.size());
        int baseProgress = rangePerFile * currentIndex;
        int progress = baseProgress + Math.round(current / (float) total * rangePerFile);

        listener.notifyOnMainThread(progress, "favourite_progress");
    }
}
