/*
 * Client-side binder proxy with two calls that differ only in transaction code, 2 or 3. Each
 * writes a target binder, a string, an int and an extra binder, sends them, and turns the reply's
 * strong binder back into a RemoteHandle.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy extends BinderBase {
    public final RemoteHandle callRemote2(RemoteHandle target, String s, int i, RemoteHandle extra) throws RemoteException {
        Parcel data = obtainData();
        // The write order must match the order in which the remote side reads these values.
        ParcelUtil.writeBinder(data, target);
        data.writeString(s);
        data.writeInt(i);
        ParcelUtil.writeBinder(data, extra);
        Parcel reply = transact(data, 2);
        RemoteHandle result = RemoteHandle.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }

    public final RemoteHandle callRemote3(RemoteHandle target, String s, int i, RemoteHandle extra) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, target);
        data.writeString(s);
        data.writeInt(i);
        ParcelUtil.writeBinder(data, extra);
        Parcel reply = transact(data, 3);
        RemoteHandle result = RemoteHandle.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteProxy(IBinder remote, String interfaceDescriptor, byte r) {
        super(remote, interfaceDescriptor, r);
    }
}
