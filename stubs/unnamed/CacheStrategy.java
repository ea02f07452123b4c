// Stand-in for Glide's DiskCacheStrategy: whether data from a source is written to the disk cache.
package unnamed;

public class CacheStrategy {
    public boolean cacheRemote = true;

    // Data that came from the network (not from a local file or the cache) is cached.
    public boolean isCacheable(Object dataSource) {
        return cacheRemote && dataSource != null
                && (dataSource instanceof Integer ? (Integer) dataSource == 1 : "REMOTE".equals(String.valueOf(dataSource)));
    }
}
