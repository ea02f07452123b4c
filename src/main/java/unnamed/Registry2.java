package unnamed;

import java.util.HashMap;

public final class Registry2 {
    /**
     * Single shared instance; HashMap is unsynchronized, so concurrent use needs outside locking.
     */
    public static final Registry2 INSTANCE = new Registry2();
    public final HashMap map = new HashMap();
    // The name the state holders lock on; the same map.
    public final HashMap entries = map;
}
