// Stand-in for okdownload's SQLite breakpoint store as the delegating store uses it (its members keep their shrunk
// names): b the in-memory store that answers every read, a the SQLite cache each changed record is written to.
package com.liulishuo.okdownload.core.breakpoint;

import unnamed.DownloadInfo;
import unnamed.DownloadInfoStore;
import unnamed.DownloadTask;
import unnamed.SqlCacheStore;
import unnamed.StoreException;

public class BreakpointStoreOnSQLite {
    public final SqlCacheStore a;
    public final DownloadInfoStore b;

    public BreakpointStoreOnSQLite(SqlCacheStore sqlCache, DownloadInfoStore memoryStore) {
        this.a = sqlCache;
        this.b = memoryStore;
    }

    /** Whether the task has completed. */
    public boolean i(int id) {
        return b.hasCompleted(id);
    }

    /** The task starts: its record is reset. */
    public void h(int id) {
        b.onTaskStart(id);
        a.onTaskStart(id);
    }

    /** Whether the task's record is kept. */
    public boolean a(int id) {
        return b.isPersisted(id);
    }

    /** Finds or makes the task's record, and writes it. */
    public DownloadInfo l(DownloadTask task) throws StoreException {
        DownloadInfo info = b.findRecord(task);
        if (info != null) a.updateBlockProgress(info);
        return info;
    }

    /** Adds progress to one block of the record, and writes it. */
    public void g(DownloadInfo info, int blockIndex, long progress) throws StoreException {
        b.updateBlockProgress(info, blockIndex, progress);
        a.updateBlockProgress(info);
    }

    /** Replaces the record, and writes it. */
    public boolean c(DownloadInfo info) throws StoreException {
        boolean updated = b.updateBreakpoint(info);
        a.updateBlockProgress(info);
        return updated;
    }
}
