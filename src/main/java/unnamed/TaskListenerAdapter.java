/*
 * Base listener for download callbacks that tracks one TaskEntry per request in the TaskStore held
 * as store.primary. onTaskStart registers the entry, the connect callbacks set its flags, progress
 * callbacks add to its byte count, and onTaskError removes it. Events are forwarded through
 * store.secondary, which the constructor points at this object, to overridable hooks that
 * subclasses implement; most hooks do nothing by default.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskListenerAdapter implements TaskListener {
    /**
     * Shared state for every callback: primary is cast to the TaskStore and secondary to the
     * listener that receives the forwarded hooks.
     */
    public final ObjectPair store;

    public TaskListenerAdapter() {
        ObjectPair objectPair = new ObjectPair((byte) 29);
        this.store = objectPair;
        objectPair.secondary = this;
    }

    @Override
    public final void onBlockProgress(DownloadRequest downloadRequest, int i, long j) {
    }

    @Override
    public final void onConnected(DownloadRequest downloadRequest, DownloadInfo downloadInfo) {
        // A request with no registered entry is ignored, for example one whose entry onTaskError
        // has already removed.
        TaskEntry taskEntryFind = ((TaskStore) this.store.primary).find(downloadRequest);
        if (taskEntryFind != null) {
            taskEntryFind.setInfo(downloadInfo);
            taskEntryFind.connected = true;
            taskEntryFind.trialConnected = true;
            taskEntryFind.resumed = true;
        }
    }

    @Override
    public final void onConnectedRetry(DownloadRequest downloadRequest, DownloadInfo downloadInfo, int i) {
        TaskEntry taskEntryFind = ((TaskStore) this.store.primary).find(downloadRequest);
        if (taskEntryFind != null) {
            taskEntryFind.setInfo(downloadInfo);
            taskEntryFind.connected.booleanValue();
            taskEntryFind.connected = true;
            // Unlike onConnected, leaves trialConnected false, so onTaskBlockResume will not clear
            // resumed for this entry.
            taskEntryFind.trialConnected = false;
            taskEntryFind.resumed = true;
        }
    }

    @Override
    public final void onFetchStart(DownloadRequest downloadRequest, int i, long j) {
    }

    @Override
    public final void onHeaders(DownloadRequest downloadRequest, int i, Map map) {
    }

    @Override
    public final void onProgressAdded(DownloadRequest downloadRequest, int i, long j) {
        ObjectPair objectPair = this.store;
        TaskStore taskStore = (TaskStore) objectPair.primary;
        downloadRequest.getInfo();
        TaskEntry taskEntryFind = taskStore.find(downloadRequest);
        if (taskEntryFind != null) {
            AtomicLong atomicLong = taskEntryFind.downloadedBytes;
            // The running total is reported, not the increment: adding 100 and then 250 reports
            // 100 and then 350, with totalLength as the total.
            atomicLong.addAndGet(j);
            TaskListenerAdapter taskListenerAdapter = (TaskListenerAdapter) objectPair.secondary;
            if (taskListenerAdapter != null) {
                taskListenerAdapter.onProgressUpdate(downloadRequest, atomicLong.get(), taskEntryFind.totalLength);
            }
        }
    }

    @Override
    public final void onTaskBlockResume(DownloadRequest downloadRequest, int i, int i2, Map map) {
        ObjectPair objectPair = this.store;
        TaskStore taskStore = (TaskStore) objectPair.primary;
        downloadRequest.getInfo();
        TaskEntry taskEntryFind = taskStore.find(downloadRequest);
        if (taskEntryFind != null) {
            // resumed is cleared only for entries connected through onConnected, where both flags
            // are set.
            if (taskEntryFind.trialConnected && taskEntryFind.resumed) {
                taskEntryFind.resumed = false;
            }
            if (((TaskListenerAdapter) objectPair.secondary) != null) {
                taskEntryFind.downloadedBytes.get();
            }
        }
    }

    @Override
    public final void onTaskError(DownloadRequest downloadRequest, int endCode, Exception e) {
        DownloadInfo info;
        ObjectPair objectPair = this.store;
        TaskStore taskStore = (TaskStore) objectPair.primary;
        info = downloadRequest.getInfo();
        taskStore.getClass();
        int taskId = downloadRequest.id;
        TaskEntry taskEntry = null;
        // The entry is taken out of whichever slot holds it, the single slot when the ids match
        // and otherwise the SparseArray. Each request is therefore removed only once.
        synchronized (taskStore) {
            if (((TaskEntry) taskStore.single) == null || ((TaskEntry) taskStore.single).taskId != taskId) {
                taskEntry = (TaskEntry) ((SparseArray) taskStore.byId).get(taskId);
                ((SparseArray) taskStore.byId).remove(taskId);
            } else {
                taskEntry = (TaskEntry) taskStore.single;
                taskStore.single = null;
            }
        }
        if (taskEntry == null) {
            AtomicLong atomicLong = new AtomicLong();
            if (info != null) {
                info.pieces.size();
                info.prepare();
                atomicLong.set(info.elapsed());
                atomicLong.get();
            }
        }
        TaskListenerAdapter taskListenerAdapter = (TaskListenerAdapter) objectPair.secondary;
        if (taskListenerAdapter != null) {
            // The mapped end code picks the hook: 0 goes to onPrepare, 1 and 5 to onFailure with
            // the exception, 2 to onWarn, and 3 and 4 to onFinished.
            switch (AnalyticsLogger.ordinal(endCode)) {
                case 0:
                    taskListenerAdapter.onPrepare(downloadRequest);
                    return;
                case 1:
                case 5:
                    taskListenerAdapter.onFailure(e);
                    return;
                case 2:
                    taskListenerAdapter.onWarn(downloadRequest);
                    return;
                case 3:
                case 4:
                    taskListenerAdapter.onFinished();
                    return;
                default:
                    switch (endCode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            return;
                        default:
                            throw null;
                    }
            }
        }
    }

    @Override
    public final void onTaskResume(DownloadRequest downloadRequest, int i, Map map) {
    }

    @Override
    public final void onTaskStart(DownloadRequest downloadRequest) {
        ObjectPair objectPair = this.store;
        TaskStore taskStore = (TaskStore) objectPair.primary;
        taskStore.getClass();
        int taskId = downloadRequest.id;
        TaskEntry taskEntry = new TaskEntry(taskId);
        synchronized (taskStore) {
            // The first started task fills the single slot and the rest go into the SparseArray by
            // id. For example, id 3 then id 8 puts 3 in single and 8 in byId. Once 3 ends with an
            // error, the next start fills single again.
            if (taskStore.single == null) {
                taskStore.single = taskEntry;
            } else {
                ((SparseArray) taskStore.byId).put(downloadRequest.id, taskEntry);
            }
        }
        TaskListenerAdapter taskListenerAdapter = (TaskListenerAdapter) objectPair.secondary;
        if (taskListenerAdapter != null) {
            taskListenerAdapter.onStarted();
        }
    }

    @Override
    public final void onTrialConnected(DownloadRequest downloadRequest, Map map) {
    }

    public void onWarn(DownloadTask request) {
    }

    /**
     * A subclass that overrides this hook replaces the default ErrorFactory report.
     */
    public void onPrepare(DownloadTask request) {
        ErrorFactory.report(104, EventHub.getInstance());
    }

    public void onFailure(Exception exception) {
    }

    public void onProgressUpdate(DownloadTask request, long current, long total) {
    }

    public void onStarted() {
    }

    public void onFinished() {
    }
}
