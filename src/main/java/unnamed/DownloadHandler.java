/*
 * Handles breakpoint-store bookkeeping on its own background thread, keyed by message.what. 0
 * syncs a list of ids inside one database transaction, -1 drops a list of ids from pendingIds, and
 * -2 drops the one id given in arg1. -3 drops arg1 and also removes it from the SQL cache, and any
 * other value is taken as a single id to sync. pendingIds records the ids whose sync completed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class DownloadHandler implements Handler.Callback {
    public final Handler handler;
    public final HashSet pendingIds;
    public final DelegatingBreakpointStore store;

    public DownloadHandler(DelegatingBreakpointStore store) {
        this.store = store;
        this.pendingIds = new HashSet<>();
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        HandlerThread handlerThread = new HandlerThread("OkDownload RemitHandoverToDB");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        DelegatingBreakpointStore delegatingBreakpointStore = this.store;
        SqlCache sqlCache = delegatingBreakpointStore.sqlCache;
        int what = message.what;
        HashSet hashSet = this.pendingIds;
        if (what != -3) {
            if (what != -2) {
                if (what != -1) {
                    if (what != 0) {
                        try {
                            // If syncRecord throws, the id is not added to pendingIds and the
                            // failure is dropped.
                            delegatingBreakpointStore.syncRecord(what);
                            hashSet.add(Integer.valueOf(what));
                        } catch (IOException ignored) {
                        }
                    } else {
                        List ids = (List) message.obj;
                        try {
                            SQLiteDatabase writableDatabase = sqlCache.getWritableDatabase();
                            writableDatabase.beginTransaction();
                            try {
                                // If any id fails, setTransactionSuccessful is skipped,
                                // endTransaction rolls the whole batch back and none of the ids
                                // are added.
                                for (Integer id : (List<Integer>) ids) {
                                    delegatingBreakpointStore.syncRecord(id);
                                }
                                writableDatabase.setTransactionSuccessful();
                            } finally {
                                writableDatabase.endTransaction();
                            }
                            hashSet.addAll(ids);
                            ids.toString();
                        } catch (IOException ignored) {
                            Objects.toString(ids);
                        }
                    }
                } else {
                    List ids = (List) message.obj;
                    hashSet.removeAll(ids);
                    Objects.toString(ids);
                }
            } else {
                hashSet.remove(Integer.valueOf(message.arg1));
            }
        } else {
            int id = message.arg1;
            hashSet.remove(Integer.valueOf(id));
            sqlCache.removeById(id);
        }
        // Every message counts as handled, so the Handler never falls back to its own
        // handleMessage.
        return true;
    }
}
