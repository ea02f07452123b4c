// Stand-in for a host's queue of requests waiting for their answer; a cancel takes a request out of it.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PendingRequestQueue {
    public final List<PendingRequest> requests = Collections.synchronizedList(new ArrayList<>());

    public void removeRequest(PendingRequest request) {
        requests.remove(request);
    }
}
