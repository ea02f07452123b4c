// Stand-in for Volley's network dispatcher thread. This build has no server to send to: a request taken from the
// queue fails at once, its error listener told on the main thread as Volley delivers errors. e asks it to quit.
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public class NetworkDispatcher extends Thread {
    public final PriorityBlockingQueue queue;
    public final ActionDispatcher6 network;
    public final hu cache;
    public final TaggedDelegate2 delivery;
    public volatile boolean e;

    public NetworkDispatcher(PriorityBlockingQueue queue, ActionDispatcher6 network, hu cache, TaggedDelegate2 delivery) {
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
                if (request instanceof EmailVerifyRequest && ((EmailVerifyRequest) request).errorListener instanceof ErrorListener) {
                    ErrorListener listener = (ErrorListener) ((EmailVerifyRequest) request).errorListener;
                    ((HandlerExecutor) delivery.target).execute(() -> listener.onError(new ResultException()));
                }
            } catch (InterruptedException ex) {
                if (e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
