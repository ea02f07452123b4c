/*
 * Holds the metadata of one HTTP cache entry and moves it between three forms: built from an
 * HttpCacheEntry by the two-argument constructor, written to and read from a stream by writeHeader
 * and readHeader, and turned back into an HttpCacheEntry by toCacheEntry once the body bytes are
 * supplied. The stream layout is a fixed int marker, key, etag, four longs and a counted list of
 * header name/value pairs, so readHeader must consume fields in exactly the order writeHeader
 * emits them.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CacheHeader {
    public final String etag;
    public final String key;
    public final long lastModified;
    public final List<NameValue> responseHeaders;
    public final long serverDate;
    /**
     * size is the one mutable field and is neither written nor read by the stream methods.
     */
    public long size;
    public final long softTtl;
    public final long ttl;

    public CacheHeader(String key, String etag, long serverDate, long lastModified, long ttl, long softTtl, List<NameValue> responseHeaders) {
        this.key = key;
        // An empty etag is stored as null; writeHeader turns null back into the empty string, so
        // the two round-trip.
        if ("".equals(etag)) {
            etag = null;
        }
        this.etag = etag;
        this.serverDate = serverDate;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.responseHeaders = responseHeaders;
    }

    private static List<NameValue> headersToList(Map<String, String> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, String> next : map.entrySet()) {
            arrayList.add(new NameValue(next.getKey(), next.getValue()));
        }
        return arrayList;
    }

    public static CacheHeader readHeader(BoundedInputStream boundedInputStream) throws IOException {
        // Any other leading int means the stream does not start with a header, and an IOException
        // is thrown.
        if (CacheStreams.readInt(boundedInputStream) == 538247942) {
            String key = CacheStreams.readString(boundedInputStream);
            String etag = CacheStreams.readString(boundedInputStream);
            long serverDate = CacheStreams.readLong(boundedInputStream);
            long lastModified = CacheStreams.readLong(boundedInputStream);
            long ttl = CacheStreams.readLong(boundedInputStream);
            long softTtl = CacheStreams.readLong(boundedInputStream);
            int count = CacheStreams.readInt(boundedInputStream);
            // A negative count is passed to IoErrors.raise with the count in its message; the null
            // return is reached only if raise returns.
            if (count < 0) {
                IoErrors.raise(KeyFormatter2.prefixed(count, "readHeaderList size="));
                return null;
            }
            // Zero headers share the immutable empty list; otherwise a growable list is filled
            // pair by pair, interning names and values so repeated strings share one instance.
            List headers = count == 0 ? Collections.emptyList() : new ArrayList();
            for (int i = 0; i < count; i++) {
                headers.add(new NameValue(CacheStreams.readString(boundedInputStream).intern(), CacheStreams.readString(boundedInputStream).intern()));
            }
            return new CacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, headers);
        }
        throw new IOException();
    }

    public final HttpCacheEntry toCacheEntry(byte[] data) {
        HttpCacheEntry entry = new HttpCacheEntry();
        entry.data = data;
        entry.etag = this.etag;
        entry.serverDate = this.serverDate;
        entry.lastModified = this.lastModified;
        entry.ttl = this.ttl;
        entry.softTtl = this.softTtl;
        // Names are keyed case-insensitively, so Content-Type and content-type collapse into one
        // entry holding the later value, while allResponseHeaders keeps every pair in order.
        Map treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (NameValue next : this.responseHeaders) {
            treeMap.put(next.name, next.value);
        }
        entry.responseHeaders = treeMap;
        entry.allResponseHeaders = Collections.unmodifiableList(this.responseHeaders);
        return entry;
    }

    public final boolean writeHeader(BufferedOutputStream bufferedOutputStream) {
        // Any IOException from a write is logged and reported as false rather than thrown, and the
        // stream may then hold a partial header.
        try {
            CacheStreams.writeInt(bufferedOutputStream, 538247942);
            CacheStreams.writeString(bufferedOutputStream, this.key);
            String etag = this.etag;
            if (etag == null) {
                etag = "";
            }
            CacheStreams.writeString(bufferedOutputStream, etag);
            CacheStreams.writeLong(bufferedOutputStream, this.serverDate);
            CacheStreams.writeLong(bufferedOutputStream, this.lastModified);
            CacheStreams.writeLong(bufferedOutputStream, this.ttl);
            CacheStreams.writeLong(bufferedOutputStream, this.softTtl);
            List<NameValue> list = this.responseHeaders;
            // A null header list is written as a count of 0, so it reads back as an empty list.
            if (list != null) {
                CacheStreams.writeInt(bufferedOutputStream, list.size());
                for (NameValue next : list) {
                    CacheStreams.writeString(bufferedOutputStream, next.name);
                    CacheStreams.writeString(bufferedOutputStream, next.value);
                }
            } else {
                CacheStreams.writeInt(bufferedOutputStream, 0);
            }
            bufferedOutputStream.flush();
            return true;
        } catch (IOException e) {
            CacheLog.debug("%s", e.toString());
            return false;
        }
    }

    public CacheHeader(String key, HttpCacheEntry entry) {
        // Prefers the full ordered header list; when the entry has none, the header map is
        // flattened into one pair per key.
        this(key, entry.etag, entry.serverDate, entry.lastModified, entry.ttl, entry.softTtl, entry.allResponseHeaders != null ? entry.allResponseHeaders : headersToList(entry.responseHeaders));
    }
}
