// Stand-in for the media browser service's table of connected clients, keyed by their binder.
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public class BinderRegistry {
    public final HashMap<IBinder, BinderWatcher> watchers = new HashMap<>();
}
