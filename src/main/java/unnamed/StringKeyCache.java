/*
 * LruCache that measures each entry by the index of its BitmapHolder value, so the capacity bounds
 * the sum of those values.
 */
package unnamed;

import android.util.LruCache;

public final class StringKeyCache extends LruCache {
    @Override
    public final int sizeOf(Object key, Object value) {
        return ((BitmapHolder) value).index;
    }

    public StringKeyCache(int size) {
        super(size);
    }
}
