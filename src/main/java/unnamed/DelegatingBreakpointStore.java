/*
 * Download breakpoint store that picks a backend per task id: findRecord, updateBlockProgress and
 * updateBreakpoint send ids found in the DownloadHandler's pendingIds to the
 * BreakpointStoreOnSQLite methods and all other ids to the memory cache, while the remaining
 * queries are forwarded to the SQLite store for every id. Lifecycle calls also drive the
 * DownloadHandler's Handler, reached through handlerHolder's target: each first removes the
 * messages queued under that id, then posts new ones. syncRecord copies one record from memory
 * into the SQL cache.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite;

public final class DelegatingBreakpointStore implements DownloadStore {
    public final SqlCacheStore sqlCache;
    public final DownloadInfoStore memoryCache;
    /**
     * Its target is cast to DownloadHandler wherever pendingIds or the Handler are needed; it is
     * built in the constructor with this store.
     */
    public final ViewActionHandler2 handlerHolder;
    public final BreakpointStoreOnSQLite sqliteStore;

    @Override
    public final boolean hasCompleted(int id) {
        return this.sqliteStore.i(id);
    }

    /**
     * Lets the SQLite store handle the start, then replaces any queued message for this id with an
     * empty one whose what is the id, delayed 1500 ms, so repeated starts leave a single delayed
     * message.
     */
    @Override
    public final void onTaskStart(int taskId) {
        this.sqliteStore.h(taskId);

        Handler handler = ((DownloadHandler) this.handlerHolder.target).handler;
        handler.removeMessages(taskId);
        handler.sendEmptyMessageDelayed(taskId, 1500L);
    }

    /**
     * Reports that records are not held in memory only.
     */
    @Override
    public final boolean isOnlyMemory() {
        return false;
    }

    @Override
    public final boolean isPersisted(int id) {
        return this.sqliteStore.a(id);
    }

    @Override
    public final DownloadInfo findRecord(DownloadTask task)
            throws StoreException {
        int id = task.id;
        return ((DownloadHandler) this.handlerHolder.target).pendingIds.contains(id) ? this.sqliteStore.l(task) : this.memoryCache.findRecord(task);
    }

    /**
     * Drops the record from memory, cancels the messages whose what is the id, and posts a -3
     * message carrying the id in arg1.
     */
    @Override
    public final void remove(int id) {
        this.memoryCache.remove(id);

        Handler m = ((DownloadHandler) this.handlerHolder.target).handler;
        m.removeMessages(id);
        Message message = m.obtainMessage(-3);

        message.arg1 = id;
        m.sendMessage(message);
    }

    /**
     * Memory is updated first. Status 1 is handled like remove, with a -3 message for the id. Any
     * other status cancels the id's messages, re-sends an immediate message for it only when the
     * id is not pending, and then always posts a -2 message with the id; the finally block keeps
     * that -2 message even if the pending check throws.
     */
    @Override
    public final void onTaskFinished(int taskId, int status, Exception exception) {

        this.memoryCache.onTaskFinished(taskId, status, exception);
        int handleTaskMessages = status;
        ViewActionHandler2 holder = this.handlerHolder;
        if (handleTaskMessages == 1) {
            Handler handler = ((DownloadHandler) holder.target).handler;
            handler.removeMessages(taskId);
            Message message = handler.obtainMessage(-3);
            message.arg1 = taskId;
            handler.sendMessage(message);
        } else {


            Handler m = ((DownloadHandler) this.handlerHolder.target).handler;
            m.removeMessages(taskId);
            try {
                if (!((DownloadHandler) this.handlerHolder.target).pendingIds.contains(taskId)) {
                    m.sendEmptyMessage(taskId);

                }
            } finally {
                Message message = m.obtainMessage(-2);
                message.arg1 = taskId;
                m.sendMessage(message);
            }
        }
    }

    /**
     * Forwarded for every id, without the pendingIds routing.
     */
    @Override
    public final boolean isFileDirty(int id) {
        return this.sqliteStore.b.isFileDirty(id);
    }

    @Override
    public final DownloadInfo get(int i) {
        return this.sqliteStore.b.get(i);
    }

    @Override
    public final int findOrCreateId(DownloadTask task) {
        return this.sqliteStore.b.findOrCreateId(task);
    }

    @Override
    public final DownloadInfo findAnotherRecord(DownloadTask task, DownloadInfo remove) {
        return this.sqliteStore.b.findAnotherRecord(task, remove);
    }

    @Override
    public final void updateBlockProgress(DownloadInfo info, int blockIndex, long newBlockProgress)
            throws StoreException {
        int id = info.id;
        if (((DownloadHandler) this.handlerHolder.target).pendingIds.contains(id)) {
            this.sqliteStore.g(info, blockIndex, newBlockProgress);
        } else {
            this.memoryCache.updateBlockProgress(info, blockIndex, newBlockProgress);
        }
    }

    @Override
    public final boolean updateBreakpoint(DownloadInfo info) throws StoreException {
        int id = info.id;
        return ((DownloadHandler) this.handlerHolder.target).pendingIds.contains(id) ? this.sqliteStore.c(info) : this.memoryCache.updateBreakpoint(info);
    }

    /**
     * Marks the task started in the SQL cache, then copies the memory record's progress only when
     * the record exists, has a file path and has a total length above 0, so a record of length 0
     * is never written.
     */
    public final void syncRecord(int id) throws StoreException {
        SqlCacheStore cache = this.sqlCache;
        cache.onTaskStart(id);
        DownloadInfo info = this.memoryCache.get(id);
        if (info != null && info.blockInfo.filePath != null) {
            long totalLength = info.getTotalLength();
            if (totalLength > 0L) {
                cache = this.sqlCache;
                cache.updateBlockProgress(info);
            }
        }
    }

    @Override
    public final String findAnotherInfoFromPath(String key) {
        return this.sqliteStore.b.findAnotherInfoFromPath(key);
    }

    /**
     * memoryCache and sqlCache are read from the given SQLite store once, here.
     */
    public DelegatingBreakpointStore(BreakpointStoreOnSQLite sqliteStore) {

        handlerHolder = new ViewActionHandler2(this);
        this.sqliteStore = sqliteStore;
        this.memoryCache = this.sqliteStore.b;
        this.sqlCache = this.sqliteStore.a;
    }
}
