/*
 * Creates PowerManager wake locks tagged with a WorkManager prefix and records each lock with its
 * tag in CacheHolder.cache.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocks {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        Logger.tagWithPrefix("WakeLocks");
    }

    public static final PowerManager.WakeLock createWakeLock(Context context, String tag) {
        Object service = context.getApplicationContext().getSystemService("power");
        PowerManager powerManager = (PowerManager) service;
        String fullTag = "WorkManager: ".concat(tag);
        // Flag 1 is PARTIAL_WAKE_LOCK. The lock is returned unacquired, so the caller must acquire
        // and release it.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, fullTag);

        // Registration is synchronized on CacheHolder.INSTANCE so concurrent calls do not race on
        // the shared cache.
        synchronized (CacheHolder.INSTANCE) {
            CacheHolder.cache.put(wakeLock, fullTag);
        }
        return wakeLock;
    }
}
