// Stand-in for Room's InvalidationTracker: which tables changed since the last check, told to the observers.
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class InvalidationTracker {
    public final RoomDb database;
    public AutoCloser autoCloser;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    // observer entries (Map.Entry of observer and its SetConsumer)
    public final HashSet observerMap = new HashSet();

    public InvalidationTracker(RoomDb database) {
        this.database = database;
    }

    public boolean needsRefresh() {
        return database.isOpen();
    }

    // The database a tracker watches, as Room's RoomDatabase: its queries, close lock and open helper.
    public abstract static class RoomDb {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

        public abstract Cursor query(NameKey query);

        public abstract OpenHelper getOpenHelper();

        public abstract boolean isOpen();
    }

    public interface OpenHelper {
        SupportDatabase getWritableDatabase();
    }
}
