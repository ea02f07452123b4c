package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for RemoteServiceInterface that only passes the binder, descriptor and byte tag to
 * BinderBase.
 */
public final class RemoteServiceProxy extends BinderBase implements RemoteServiceInterface {
    public RemoteServiceProxy(IBinder binder, String str, byte b) {
        super(binder, str, b);
    }
}
