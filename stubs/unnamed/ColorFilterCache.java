// Stand-in for the support library's color filter cache (AppCompat ResourceManagerInternal.ColorFilterLruCache)
// under its shrunk name: the last color filters made, by color and mode key.
package unnamed;

import android.util.LruCache;

public class ColorFilterCache extends LruCache<Integer, Object> {
    public ColorFilterCache(int maxSize) {
        super(maxSize);
    }
}
