/*
 * Concrete binder client that passes its binder, string and byte unchanged to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderBase {
    public BinderClient(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
