// Stand-in for Play services' IObjectWrapper: an object handed across a binder as the binder itself.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteHandle implements IInterface {
    public final IBinder binder;

    public RemoteHandle(IBinder binder) {
        this.binder = binder;
    }

    // The wrapper of a binder read from a reply; none for a null binder.
    public static RemoteHandle asInterface(IBinder binder) {
        return binder == null ? null : new RemoteHandle(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
