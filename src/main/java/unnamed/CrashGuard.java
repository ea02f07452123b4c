package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps a crashing part of the app from crashing it again: an object (or class) that threw is
 * remembered, and its callers check these sets and skip the work from then on.
 */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
    public static final Set<Object> reportedObjects = crashingObjects;
    public static final Set<Object> blocked = crashingObjects;
    public static final Set<Object> disabledObjects = crashingObjects;

    public static void report(Object owner, Throwable throwable) {
        if (owner == null) {
            return;
        }
        crashingObjects.add(owner);
        Log.w("CrashGuard", "disabled " + owner, throwable);
    }

    public static void handleThrowable(Object owner, Throwable throwable) {
        report(owner, throwable);
    }
}
