/*
 * Binder proxy that passes its remote binder, descriptor and priority straight to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderBase {

    public RemoteBinderProxy(IBinder remote, String descriptor, byte priority) {
        super(remote, descriptor, priority);
    }
}
