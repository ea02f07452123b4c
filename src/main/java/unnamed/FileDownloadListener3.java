/*
 * Tracks a multi-file download. It hands each prepared file except iterations.json to its own
 * one-task batch, turns per-file byte progress into an overall percentage, and reports failures
 * through an event and an exception log.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class FileDownloadListener3 extends TaskListenerAdapter {
    /**
     * Incremented in onPrepare. It also counts iterations.json, so the progress offset includes
     * it.
     */
    public int processedCount;
    // Files whose one-task batch finished well (TaggedCallback kind 21 counts them).
    public int successCount;
    public final ResourceDownloader progressListener;
    public final ArrayList files;
    public int iterationsCount;
    public FileDownloadListener3(ResourceDownloader progressListener, ArrayList files) {
        super();
        this.processedCount = 0;
        this.iterationsCount = 0;
        this.progressListener = progressListener;
        this.files = files;
    }


    @Override
    public final void onPrepare(DownloadTask dTask) {
        // Counted before the name check, so every prepared task moves the progress base forward.
        this.processedCount++;
        String fileName = dTask.nameHolder.value;
        Objects.requireNonNull(fileName);
        if(fileName.equalsIgnoreCase("iterations.json")) {
            ++this.iterationsCount;
            return;
        }

        DownloadBatch batch = new DownloadBatch((byte) 1);
        ArrayList<DownloadTask> dlTasks = new ArrayList(Collections.singletonList(dTask));
        ArrayList fileList = this.files;
        batch.callback = new TaggedCallback(this, fileList, (byte) 21);
        ArrayList[] taskLists = new ArrayList[1];
        taskLists[0] = dlTasks;
        // The batch gets a one-element array holding a one-task list, so each file is processed on
        // its own.
        batch.execute(taskLists);
    }

    @Override
    public final void onStarted() {

    }

    @Override // unnamed.TaskListenerAdapter
    public final void onProgressUpdate(DownloadTask dTask, long value, long max) {
        int fc = this.processedCount;
        // Each file gets an equal share of 100. For example, with 4 files the step is 25. At
        // processedCount 1 and 50 of 100 bytes, the progress is round(12.5) = 13, plus 25, giving
        // 38.
        int progressStep = Math.round(100.0f / ((float)this.files.size()));
        int progress = Math.round(((float)value) / ((float)max) * ((float)progressStep)) + progressStep * fc;
        this.progressListener.notifyOnMainThread(progress, "favourite_progress");
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onFinished() {

    }

    @Override
    public final void onFailure(Exception exception) {
        // Posts status 2 for the progress key, then records the message, or "NULL" when the
        // exception has none.
        AppEventBus.getDefault().post(new FavouriteProgressEvent("favourite_progress", 2));
        Logger7.getInstance().recordException(new Throwable(new StringBuilder("FileDownloaderError_X3:")
                .append((exception.getMessage() != null ? exception.getMessage() : "NULL")).toString()));
    }

    @Override
    public final void onWarn(DownloadTask dTask) {

    }
}
