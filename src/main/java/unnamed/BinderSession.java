/*
 * A concrete BinderBase that forwards the binder, default scope and byte argument unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderBase {
    public BinderSession(IBinder binder, String defaultScope, byte b) {
        super(binder, defaultScope, b);
    }
}
