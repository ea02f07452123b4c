// Stand-in for Volley's request queue: requests wait in the cache queue (c) and the network queue (d) for the
// dispatcher threads; a is the sequence counter, b the requests in flight, j and k the listeners.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public AtomicInteger a = new AtomicInteger();
    public HashSet b = new HashSet<>();
    public PriorityBlockingQueue c = new PriorityBlockingQueue<>(11, (x, y) -> 0);
    public PriorityBlockingQueue d = new PriorityBlockingQueue<>(11, (x, y) -> 0);
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public ArrayList j = new ArrayList();
    public ArrayList k = new ArrayList();

    /** Queues a request for the cache dispatcher; returns it. */
    public Object add(Object request) {
        synchronized (b) {
            b.add(request);
        }
        int sequence = a.incrementAndGet();
        if (request instanceof BaseRequest) {
            ((BaseRequest) request).sequence = sequence;
            ((BaseRequest) request).addMarker("add-to-queue");
        }
        c.add(request);
        return request;
    }
}
