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

    // The listens asked for (by path and query parameters); with no server they are only kept here.
    public final java.util.HashMap listens = new java.util.HashMap();
    public final MultiTypeHolder4 logger = new MultiTypeHolder4("PersistentConnection");

    public boolean connected() {
        return false;
    }

    public TaggedItem removeListen(CacheKey key) {
        return (TaggedItem) listens.remove(key);
    }

    // Never called while not connected: a listen or an action would go to the server.
    public void sendListen(TaggedItem listen) {
        lastActivityTime = System.currentTimeMillis();
    }

    public void sendAction(String action, boolean sensitive, java.util.Map data, Object onComplete) {
        lastActivityTime = System.currentTimeMillis();
    }

    public void doIdleCheck() {
        scheduleIdleCheck();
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
