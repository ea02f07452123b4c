// Stand-in for Play services' app set service proxy (renamed): the binder of the bound app set service.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class AppSetServiceProxy implements IInterface {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
