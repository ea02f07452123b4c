// Stand-in for the image loader's disk cache entry (Glide's DiskLruCache.Entry) under its shrunk name: the entry's
// key, its clean files (one per value), whether it has been published readable, and the editor writing it now.
package unnamed;

import java.io.File;

public class CacheEntry {
    public final String key;
    public final File[] files;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(String key, File[] files) {
        this.key = key;
        this.files = files;
    }
}
