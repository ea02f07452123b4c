// Stand-in for the renamed store of configuration snapshots by app (ConfigStore is another class): find gives the
// entry kept for the context's package, null when none is kept.
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class SnapshotStore {
    public static final ConcurrentHashMap<String, SnapshotEntry> entries = new ConcurrentHashMap<>();

    public static SnapshotEntry find(Context context) {
        return context == null ? null : entries.get(context.getPackageName());
    }
}
