// Stand-in for a renamed library internal (EventStore); only the members the code calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class EventStore {
    public void enqueue(TaggedListener a0) {
    }
    public SQLiteDatabase getDatabase() {
        return null;
    }
    public Object clock;
}
