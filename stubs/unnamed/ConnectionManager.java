// Stand-in for gRPC's InternalSubchannel (the transports of one address list and their connectivity state);
// also read as the realtime database's persistent connection (logger, token attempt, state).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public class ConnectionManager {
    public static final class StateHolder {
        public ConnectivityState state = ConnectivityState.IDLE;
    }

    public final StateHolder connectivity = new StateHolder();
    public final StateHolder stateHolder = connectivity;
    public NoResourcesListener addressTracker;
    public List currentAddresses;
    public final ArrayList listeners = new ArrayList();
    public final Collection pending = new ArrayList();
    public WrappingProvider activeTransport;
    public WrappingProvider pendingTransport;
    public WrappingProvider reconnectTransport;
    public WrappingProvider retryHandler;
    public TaskCallback transportListener;
    public DelegatingSink primarySink;
    public DelegatingSink secondarySink;
    public OperationStatus lastError;
    public ChannelScheduler scheduler;
    public Executor executor;
    public Executor callbackExecutor;
    public ChannelScheduler.ScheduledHandle reconnectTask;
    public ChannelScheduler.ScheduledHandle timer;
    public ChannelScheduler.ScheduledHandle retryTimer;
    public Object timerDeadline;
    public DataSink resourceHolder;
    // realtime database connection
    public MultiTypeHolder4 logger;
    public long tokenAttempt;
    public ConnectionState state = ConnectionState.DISCONNECTED;

    // A new state is told to the listeners only when it differs from the current one.
    public void updateState(ConnectivityState newState) {
        if (connectivity.state == newState) return;
        connectivity.state = newState;
    }

    public void connect() {
        updateState(ConnectivityState.CONNECTING);
    }

    public void scheduleReconnect() {
        state = ConnectionState.DISCONNECTED;
        tokenAttempt++;
    }
    // The call tracer that the subchannel's stream tracers (DelegatingTransferListener) count finished calls in.
    public final jta recorder = new jta();
}
