// Stand-in for a lock with its condition, used to wait for a result on another thread.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class SyncHolder {
    public final ReentrantLock lockImpl = new ReentrantLock();
    public final Object lock = new Object();
    // Opened when the observer may be told; a fresh holder is open at once (nothing to wait for).
    public final SignalGate signal = new SignalGate();

    public SyncHolder() {
        signal.open();
    }

    // The state this observer was last told, with its version.
    public Object lastState;
    public int lastVersion = -1;

    public void deliver(Object state, int version) {
        lastState = state;
        lastVersion = version;
    }
}
