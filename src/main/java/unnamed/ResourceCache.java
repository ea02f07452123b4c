/*
 * Process-wide singleton that looks up CompositionHolder values by key in a BoundedCache built
 * with 20; a null key returns null.
 */
package unnamed;

public final class ResourceCache {

    public static final ResourceCache INSTANCE = new ResourceCache();

    public final BoundedCache cache = new BoundedCache(20);

    public final CompositionHolder get(String key) {
        return key == null ? null : (CompositionHolder) cache.get(key);
    }
}
