// Stand-in for Volley's request base class (Request): method, address, body, headers, retry policy and the marker log
// of one HTTP request.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class BaseRequest implements Comparable<BaseRequest> {
    // -1 GET or POST by body, 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH
    public int method;
    public String url;
    public RequestRetryPolicy retryPolicy;
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final ArrayList<String> markers = new ArrayList<>();
    // The order the queue took it in; the queues serve requests first in, first out.
    public int sequence;

    public BaseRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    // The body of POST, PUT and PATCH requests; none by default.
    public byte[] getBody() {
        return null;
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public int compareTo(BaseRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
