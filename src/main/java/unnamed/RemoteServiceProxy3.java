/*
 * Binder proxy for AdIdService that only passes its binder, string and byte to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends BinderBase implements AdIdService {
    public RemoteServiceProxy3(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
