// Stand-in for the support library's sparse array helper (ContainerHelpers) under its shrunk name.
package unnamed;

public final class ColorCacheHelper {
    // The value stored under key, or null.
    public static Object getFromCache(ColorStateListCache cache, int key) {
        int index = cache.indexOf(key);
        return index >= 0 ? cache.values[index] : null;
    }
}
