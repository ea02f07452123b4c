// Stand-in for a renamed Play services / Firebase internal (BinderInterfaceProxy); only the members the code calls.
package unnamed;

import android.os.IBinder;

public class BinderInterfaceProxy implements AccountAccessor {
    public IBinder binder;
    public String arg1;
    public byte kind;

    public BinderInterfaceProxy(IBinder binder, String arg1, byte kind) {
        this.binder = binder;
        this.arg1 = arg1;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
