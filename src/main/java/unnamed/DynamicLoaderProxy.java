package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLoaderProxy extends BinderBase {
    public DynamicLoaderProxy(IBinder binder, String descriptor, byte compatibilityMode) {
        super(binder, descriptor, compatibilityMode);
    }

    public final WrappedObject newDynamicLoader(StringValue wrapper, String name, int version) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);

        Parcel reply = transactAndReply(parcel, 2);
        WrappedObject connectionBinder = StringValue.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }

    public final WrappedObject newLocalLoader(StringValue wrapper, String str, int version) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(str);
        parcel.writeInt(version);

        Parcel reply = transactAndReply(parcel, 4);
        WrappedObject connectionBinder = StringValue.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }

    public final WrappedObject newLoaderWithTimeout(StringValue wrapper, String name, boolean flag, long timeoutMs) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timeoutMs);

        Parcel reply = transactAndReply(parcel, 7);
        WrappedObject connectionBinder = StringValue.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }

    public final WrappedObject newLoaderWithFallback(StringValue wrapper, String name, int version, StringValue fallback) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelWriter.writeInterface(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelWriter.writeInterface(parcel, fallback);

        Parcel reply = transactAndReply(parcel, 8);
        WrappedObject connectionBinder = StringValue.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return connectionBinder;
    }
}
