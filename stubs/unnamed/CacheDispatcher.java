// Stand-in for Volley's cache dispatcher thread: moves requests from the cache queue to the network queue
// (nothing is cached here); e asks it to quit.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public class CacheDispatcher extends Thread {
    public final PriorityBlockingQueue cacheQueue;
    public final PriorityBlockingQueue networkQueue;
    public final hu cache;
    public final TaggedDelegate2 delivery;
    public volatile boolean e;

    public CacheDispatcher(PriorityBlockingQueue cacheQueue, PriorityBlockingQueue networkQueue, hu cache, TaggedDelegate2 delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Object request = cacheQueue.take();
                if (request instanceof BaseRequest) ((BaseRequest) request).addMarker("cache-miss");
                networkQueue.put(request);
            } catch (InterruptedException ex) {
                if (e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
