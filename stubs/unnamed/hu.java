// Stand-in for Volley's disk cache as RequestQueues sets it up: a the bytes in use, b the entries in
// least-recently-used order, c the supplier of the cache directory; the int is the size limit (0: default).
package unnamed;

import java.util.LinkedHashMap;

public class hu {
    public long a;
    public LinkedHashMap b;
    public Object c;
    public final int maxBytes;

    public hu(int maxBytes) {
        this.maxBytes = maxBytes <= 0 ? 5 * 1024 * 1024 : maxBytes;
    }
}
