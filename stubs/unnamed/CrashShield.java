// Stand-in for the Facebook SDK's crash shield: an object that threw once is marked and skipped.
package unnamed;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {

    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public static final Set<Object> blocked = crashingObjects;

    public static void handleThrowable(Object owner, Throwable t) {
        crashingObjects.add(owner);
        Log.w("CrashShield", "Disabled after a crash: " + owner, t);
    }
}
