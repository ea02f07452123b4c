// Stand-in for Volley's network dispatcher thread. This build has no network: a request taken from the queue
// is marked and dropped. e asks it to quit.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public class r15 extends Thread {
    public final PriorityBlockingQueue queue;
    public final ActionDispatcher6 network;
    public final hu cache;
    public final TaggedDelegate2 delivery;
    public volatile boolean e;

    public r15(PriorityBlockingQueue queue, ActionDispatcher6 network, hu cache, TaggedDelegate2 delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Object request = queue.take();
                if (request instanceof BaseRequest) ((BaseRequest) request).addMarker("network-discard-offline");
            } catch (InterruptedException ex) {
                if (e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
