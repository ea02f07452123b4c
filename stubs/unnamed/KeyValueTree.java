// Stand-in for the realtime database's tree of server key values (the snapshot holder of the server time offset and
// the like), empty at start.
package unnamed;

import java.util.HashMap;

public final class KeyValueTree {
    public final HashMap<Object, Object> values = new HashMap<>();
}
