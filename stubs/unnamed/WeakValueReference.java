// Stand-in for the map maker's weak value reference (the unset one holds nothing).
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference<Object> {
    public WeakValueReference(Object value) {
        super(value);
    }
}
