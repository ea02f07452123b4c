package unnamed;

import java.util.HashMap;

public final class SharedState {
    public static final ByteValue2 LOCK_KEY = new ByteValue2((byte) 14);
    public static final HashMap cache = new HashMap<>();

    // Waits until any current holder of the lock has released it.
    public final void synchronizeLock() {
        // Entering the monitor also makes the previous holder's writes under this lock visible
        // here.
        synchronized (AppConfig.lock) {
        }
    }
}
