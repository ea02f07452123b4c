// Stand-in for the media browser service's renamed connection table: the connected clients by their binder.
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public class ConnectionRegistry {
    public final HashMap<IBinder, Object> connections = new HashMap<>();
}
