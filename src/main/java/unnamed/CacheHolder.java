/*
 * Holds one shared static WeakHashMap and a singleton instance.
 */
package unnamed;

import java.util.WeakHashMap;

public final class CacheHolder {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final CacheHolder INSTANCE = new CacheHolder();
}
