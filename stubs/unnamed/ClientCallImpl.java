// Stand-in for gRPC's ClientCallImpl: a call of one method on a channel, with what it runs on. This build
// opens no connection, so the call is never started.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public class ClientCallImpl extends ClientStream {
    public static final Logger log = Logger.getLogger(ClientCallImpl.class.getName());

    public final MethodDescriptor method;
    public final Executor callExecutor;
    public final CallSettings callOptions;
    public final ClientStreamProvider transportProvider;
    public final ScheduledExecutorService deadlineExecutor;
    public final jta callTracer;
    public Object decompressorRegistry;

    public ClientCallImpl(MethodDescriptor method, Executor callExecutor, CallSettings callOptions, ClientStreamProvider transportProvider,
            ScheduledExecutorService deadlineExecutor, jta callTracer) {
        this.method = method;
        this.callExecutor = callExecutor;
        this.callOptions = callOptions;
        this.transportProvider = transportProvider;
        this.deadlineExecutor = deadlineExecutor;
        this.callTracer = callTracer;
    }
}
