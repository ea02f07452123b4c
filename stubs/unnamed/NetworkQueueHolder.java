// Stand-in for the HTTP request library's cache dispatcher as its cache-miss step reads it: the queue of requests
// that go on to the network.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class NetworkQueueHolder {
    public final BlockingQueue<EmailVerifyRequest> queue = new LinkedBlockingQueue<>();
}
