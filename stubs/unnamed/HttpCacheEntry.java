// Stand-in for the HTTP request queue's cache entry (Volley's Cache.Entry): a cached response body with the headers
// and times that decide when it must be revalidated or refetched.
package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpCacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map<String, String> responseHeaders;
    public List<NameValue> allResponseHeaders;
}
