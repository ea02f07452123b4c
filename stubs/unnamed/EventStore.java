// Stand-in for a renamed library internal (EventStore); only the members the code calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public void enqueue(TaggedListener a0) {
    }
    public SQLiteDatabase getDatabase() {
        return null;
    }
    public WallClock clock = new WallClock();

    // The Facebook app events persisted between flushes. Nothing uploads them here, so they stay with those
    // persisted before.
    public static final EventCollection persisted = new EventCollection((byte) 0);

    public static void persist(EventCollection collection) {
        synchronized (collection) {
            for (java.util.Map.Entry<AppIdPair, java.util.List<Object>> entry : collection.events.entrySet()) {
                for (Object event : entry.getValue()) {
                    persisted.add(entry.getKey(), event);
                }
            }
        }
    }
}
