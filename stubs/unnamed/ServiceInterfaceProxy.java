// Stand-in for a renamed Play services / Firebase internal (ServiceInterfaceProxy); only the members the code calls.
package unnamed;

import android.os.IBinder;

public class ServiceInterfaceProxy {
    public IBinder binder;
    public String arg1;
    public byte kind;

    public ServiceInterfaceProxy(IBinder binder, String arg1, byte kind) {
        this.binder = binder;
        this.arg1 = arg1;
        this.kind = kind;
    }
}
