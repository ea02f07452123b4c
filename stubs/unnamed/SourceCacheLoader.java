// Stand-in for Glide's SourceGenerator (renamed): the current source load, the data waiting to be cached and
// where results go.
package unnamed;

public class SourceCacheLoader {
    public ModelLoadData currentLoad;
    public Object dataToCache;
    public FetchJob callback;
    public FetchListener listener;
    public Helper helper;

    // The decode settings the loader reads: which sources go to the disk cache.
    public static class Helper {
        public CacheStrategy diskCacheStrategy = new CacheStrategy();
    }

    public SourceCacheLoader(Helper helper, FetchJob callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
