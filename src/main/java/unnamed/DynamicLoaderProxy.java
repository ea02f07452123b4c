/*
 * Client-side binder proxy whose four methods each send one transaction and return the binder in
 * the reply wrapped as a RemoteHandle. Each builds a request parcel from obtainRequest, writes the
 * wrapper interface and then its arguments, sends them with its own transaction code (2, 4, 7 or
 * 8) and recycles the reply once the binder is read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLoaderProxy extends BinderBase {
    public DynamicLoaderProxy(IBinder binder, String descriptor, byte compatibilityMode) {
        super(binder, descriptor, compatibilityMode);
    }

    public final RemoteHandle newDynamicLoader(StringValue wrapper, String name, int version) throws RemoteException {
        // Parcels are read positionally, so the write order below must match the order the remote
        // side reads or the arguments are misread.
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);

        Parcel reply = transactAndReply(parcel, 2);
        RemoteHandle connectionBinder = RemoteHandle.asInterface(reply.readStrongBinder());
        // Recycled only after readStrongBinder, since a recycled parcel's data can no longer be
        // read.
        reply.recycle();
        return connectionBinder;
    }

    public final RemoteHandle newLocalLoader(StringValue wrapper, String str, int version) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(version);

        Parcel reply = transactAndReply(parcel, 4);
        RemoteHandle connectionBinder = RemoteHandle.asInterface(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }

    public final RemoteHandle newLoaderWithTimeout(StringValue wrapper, String name, boolean flag, long timeoutMs) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        // The flag travels as an int, 1 for true and 0 for false, ahead of the timeout long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timeoutMs);

        Parcel reply = transactAndReply(parcel, 7);
        RemoteHandle connectionBinder = RemoteHandle.asInterface(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }

    public final RemoteHandle newLoaderWithFallback(StringValue wrapper, String name, int version, StringValue fallback) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        // Unlike the other methods, a second interface follows the arguments.
        ParcelWriter.writeInterface(parcel, fallback);

        Parcel reply = transactAndReply(parcel, 8);
        RemoteHandle connectionBinder = RemoteHandle.asInterface(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }
}
