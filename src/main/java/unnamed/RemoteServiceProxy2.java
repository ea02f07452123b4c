/*
 * Binds BinderBase to RemoteService, passing the binder, descriptor and marker byte unchanged to
 * the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends BinderBase implements RemoteService {
    public RemoteServiceProxy2(IBinder iBinder, String descriptor, byte marker) {
        super(iBinder, descriptor, marker);
    }
}
