// Stand-in for the resource helper's per-thread TypedValue (ResourcesCompat's sTempTypedValue).
package unnamed;

import android.util.TypedValue;

public final class ResourceValues {
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
}
