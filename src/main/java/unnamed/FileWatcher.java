/*
 * Watches one path with event mask 128. It passes the path of each event to every Function in
 * listeners, in the order they were added.
 */
package unnamed;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileWatcher extends FileObserver {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap CACHE = new LinkedHashMap();
    /**
     * A copy-on-write list lets listeners be added or removed while onEvent is iterating, without
     * a concurrent modification error.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public FileWatcher(String path) {
        super(path, 128);
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String path) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Function) it.next()).invoke(path);
        }
    }
}
