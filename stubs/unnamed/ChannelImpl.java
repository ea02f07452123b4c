// Stand-in for gRPC's managed channel (ManagedChannelImpl) as its helpers read it: the synchronization context and
// executors, the picker sentinels, the delayed transport, the pending streams and calls, and the shutdown states.
// This build opens no connection.
package unnamed;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public class ChannelImpl {
    public static final Logger logger = Logger.getLogger(ChannelImpl.class.getName());
    // the picker of a channel that has not been given one yet
    public static final PlaceholderComponent INITIAL_PICKER = new PlaceholderComponent();
    // the same marker under the names its readers use: the channel still waits for its first selector
    public static final Object PENDING_SELECTOR = INITIAL_PICKER;
    public static final Object STATE_ACTIVE = INITIAL_PICKER;
    public static final OperationStatus SHUTDOWN_STATUS = OperationStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public static final OperationStatus SHUTDOWN_NOW_STATUS = OperationStatus.UNAVAILABLE.withDescription("Channel shutdownNow invoked");
    public static OperationStatus shutdownStatus = OperationStatus.UNAVAILABLE.withDescription("Subchannel shutdown invoked");

    public CrashTaskHolder syncContext;
    public CrashTaskHolder executor;
    public Executor streamExecutor;
    public ScheduledExecutorService scheduledExecutor;
    public ChannelEventLogger channelLogger;
    public DelayedTransport delayedTransport;
    public ConnectivityStateManager stateManager = new ConnectivityStateManager();
    public KeyParts streamRegistry;
    public ManagedChannelHelper lbHelper;
    public final AtomicBoolean shutdown = new AtomicBoolean();
    // the calls that wait for the first picker
    public LinkedHashSet pendingListeners;
    // marks the channel in use while calls wait for the first picker
    public final InUseTracker flusher = new InUseTracker();
    public final Object flushToken = new Object();
    public boolean started;
    // the name resolver a refresh request reaches, and the reconnect back-off once the channel has started
    public final ResolverRefresher stateTracker = new ResolverRefresher();
    public final ReconnectTask reconnectTask = new ReconnectTask();
    public boolean terminating;
    public boolean balancingSuspended;
    public boolean terminated;
    // what the calls made on this channel get: the transports, the call statistics, the decompressors
    public ClientStreamProvider transportProvider;
    public jta callTracer;
    public Object decompressorRegistry;

    /** Leaves idle mode when something uses the channel again: it counts as started (no name resolver here). */
    public void exitIdleMode() {
        if (!shutdown.get()) started = true;
    }

    /** Marks the channel terminated once it is shut down and no call waits any more. */
    public void maybeTerminateChannel() {
        if (shutdown.get() && (pendingListeners == null || pendingListeners.isEmpty())) terminating = true;
    }
}
