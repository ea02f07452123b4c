// Stand-in for Volley's cache entry (Cache.Entry, renamed): the validators a cached response is revalidated with.
package unnamed;

public class CacheRecord {
    public String etag;
    public long lastModified;
}
