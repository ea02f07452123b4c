// Stand-in for the RPC library's HTTP/2 client transport (OkHttpClientTransport) as its start task reads it: the lock,
// the stream limit, the streams waiting for it, and the executor and task that start the transport. This build opens
// no connection: nothing ever starts it.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ClientTransport {
    public final Object lock = new Object();
    public int maxConcurrentStreams;
    public final ArrayDeque<Object> pendingStreams = new ArrayDeque<>();
    public final Executor executor;
    public final Runnable startTask;

    public ClientTransport(Executor executor, Runnable startTask) {
        this.executor = executor;
        this.startTask = startTask;
    }
}
