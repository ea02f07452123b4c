// Stand-in for the measurement service's event handler proxy (IEventHandlerProxy): passes a logged event to the
// remote handler one-way.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class EventHandlerProxy implements IInterface {
    public final IBinder remote;

    public EventHandlerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void notify(String origin, String name, Bundle params, long timestampMillis) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
            data.writeString(origin);
            data.writeString(name);
            ParcelHelper.writeTyped(data, params);
            data.writeLong(timestampMillis);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
