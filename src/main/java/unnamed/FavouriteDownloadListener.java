/*
 * Follows a group of favourite-item downloads that share one ResourceDownloader. onProgressUpdate
 * stores the latest byte counts for each task id and reports their combined share, scaled to
 * 0..90, through notifyOnMainThread. onPrepare collects tasks and, when the count reaches the
 * number of tasks, runs a DownloadBatch whose callback is a FavouriteSyncTask. onFailure marks
 * each item's default category in the resource database, removes the "favourite_download_key"
 * pending entry, posts a refresh event and a progress event on the default EventBus, cancels the
 * listed tasks and records an error.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FavouriteDownloadListener extends TaskListenerAdapter {
    public FavouriteDownloadListener(ResourceDownloader manager,
                                     ArrayList tasks,
                                     ArrayList favouriteItems,
                                     int groupId,
                                     ArrayList cancelTasks) {
        this.manager = manager;
        this.tasks = tasks;
        this.favouriteItems = favouriteItems;
        this.groupId = groupId;
        this.cancelTasks = cancelTasks;
    }

    /**
     * Items for which AppUtils.loadDefaultCategory returns null are skipped; the context is
     * fetched from manager.contextRef again for each item.
     */
    @Override
    public final void onFailure(Exception e) {
        ArrayList itemsTemp = favouriteItems;
        Iterator it = itemsTemp.iterator();

        while (it.hasNext()) {
            DownloadItem item = (DownloadItem) it.next();
            String tableId = item.id;
            int groupIdTemp = groupId;
            Context context = (Context) manager.contextRef.get();
            FileInfo defaultFile = AppUtils.loadDefaultCategory(context, tableId, groupIdTemp);
            if (defaultFile != null) {
                String tableId_ = item.id;
                manager.resourceDb.updateState(groupId, tableId_, defaultFile.id, item.type, 5);
            }
        }

        // pendingTasks may be null, so the key is removed only when the map exists.
        ConcurrentHashMap pendingTasksTemp = manager.pendingTasks;
        if (pendingTasksTemp != null) {
            String tableId = "favourite_download_key";
            pendingTasksTemp.remove(tableId);
        }

        EventBus fin1 = EventBus.getDefault();
        int type = 1;
        fin1.post(new RefreshEvent(type));

        EventBus fin2 = EventBus.getDefault();
        fin2.post(new FavouriteProgressEvent("favourite_progress", 2));

        // Each task in cancelTasks is cancelled after the events have been posted.
        if (!cancelTasks.isEmpty()) {
            ArrayList cancelTasksTemp = cancelTasks;
            Iterator itCancel = cancelTasksTemp.iterator();

            while (itCancel.hasNext()) {
                DownloadTask task = (DownloadTask) itCancel.next();
                task.cancel();
            }
        }

        // The message "timeout" is recorded as "FileDownloaderError_X11:timeout", and a null
        // message as "FileDownloaderError_X11:NULL".
        StringBuilder sb = new StringBuilder("FileDownloaderError_X11:");
        String msg = e.getMessage() != null ? e.getMessage() : "NULL";
        Logger7.getInstance().recordError(new Throwable(sb.append(msg).toString()));
    }

    /**
     * Counts calls, not distinct tasks, and the batch starts only when the count equals
     * tasks.size() exactly, so it starts at most once.
     */
    @Override
    public final void onPrepare(DownloadTask task) {
        ArrayList completed = completedTasks;
        if (completed == null) {
            completed = new ArrayList();
            completedTasks = completed;
        }

        completed.add(task);
        if (completedTasks.size() == tasks.size()) {
            DownloadBatch batch = new DownloadBatch((byte) 1);
            batch.callback = new FavouriteSyncTask(groupId, this, favouriteItems);
            ArrayList batchTasks = completedTasks;
            // The batch gets the same list object that completedTasks holds, not a copy.
            batch.execute(new ArrayList[]{batchTasks});
        }
    }

    @Override
    public final void onWarn(DownloadTask task) {
    }

    /**
     * A new report for a task id replaces that task's earlier values. Tasks that have not reported
     * yet add nothing to either sum. For example, 50 of 100 bytes plus 25 of 100 bytes gives
     * 75/200 × 90 = 33.75, which becomes 33.
     */
    @Override
    public final void onProgressUpdate(DownloadTask task, long soFarBytes, long totalBytes) {
        Integer taskId = task.id;
        progressByTask.put(taskId, soFarBytes);
        Long total = totalBytes;
        totalByTask.put(taskId, total);

        long totalProgress = 0;

        for (Object o : progressByTask.entrySet()) {
            totalProgress += (Long) ((Map.Entry) o).getValue();
        }

        long totalSize = 0;

        for (Object o : totalByTask.entrySet()) {
            totalSize += (Long) ((Map.Entry) o).getValue();
        }

        // Combined progress of all tasks, scaled to 0..90.
        Integer progressPercentage = (int) (((float) totalProgress / totalSize) * 90.0F);
        manager.notifyOnMainThread(progressPercentage, "favourite_progress");
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFinished() {
    }

    /**
     * Stays null until the first onPrepare call creates it.
     */
    public ArrayList completedTasks;
    public final ArrayList tasks;
    public final ArrayList favouriteItems;
    public final int groupId;
    public final ArrayList cancelTasks;
    public final ResourceDownloader manager;
    public final Hashtable progressByTask = new Hashtable();
    public final Hashtable totalByTask = new Hashtable();
}
