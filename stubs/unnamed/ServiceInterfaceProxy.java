// Stand-in for Play services' base binder proxy (a remote service interface): the remote binder and its
// interface descriptor.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceInterfaceProxy implements IInterface {
    public IBinder binder;
    public String arg1;
    public byte kind;

    public ServiceInterfaceProxy(IBinder binder, String arg1, byte kind) {
        this.binder = binder;
        this.arg1 = arg1;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
