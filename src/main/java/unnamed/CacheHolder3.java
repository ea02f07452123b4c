/*
 * Holds one process-wide, thread-safe map that any code can reach through the static cache field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder3 {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
