/*
 * Passes a binder, a string and a byte unchanged to the BinderBase constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession2 extends BinderBase {
    public BinderSession2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
