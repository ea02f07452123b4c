// Stand-in for the realtime database's persistent connection. There is no server here: it never connects, so it
// stays idle, and the writes it is given are kept unsent (their listeners are never called).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PersistentConnection {
    public final RtdbConnectionFactory context;
    public final HostInfo hostInfo;
    public final FirestoreWriter delegate;
    public final ArrayList<Object[]> outstandingPuts = new ArrayList<>();
    public final ArrayList<String> interruptReasons = new ArrayList<>();
    public Object idleCheck;
    public long lastActivityTime = System.currentTimeMillis();
    public boolean initialized;

    public PersistentConnection(RtdbConnectionFactory context, HostInfo hostInfo, FirestoreWriter delegate) {
        this.context = context;
        this.hostInfo = hostInfo;
        this.delegate = delegate;
    }

    public void initialize() {
        initialized = true;
    }

    // Idle: not connected, so nothing is listened to or waiting for an answer.
    public boolean isIdle() {
        return true;
    }

    public void interrupt(String reason) {
        interruptReasons.add(reason);
    }

    // A connection that never connects has no idle timeout to check.
    public void scheduleIdleCheck() {
        idleCheck = null;
    }

    public void put(String action, List path, Object data, String hash, OfferHandler listener) {
        outstandingPuts.add(new Object[] {action, path, data, hash, listener});
        lastActivityTime = System.currentTimeMillis();
    }
}
