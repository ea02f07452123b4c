package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BinderBase implements ResultCallback3 {

    @Override
    public final void notify(String data, String packageId, Bundle options, long sequenceId) {
        // Fields are written as data, packageId, options, sequenceId; the receiving side must read
        // them in this same order.
        Parcel parcel = obtainData();
        parcel.writeString(data);
        parcel.writeString(packageId);
        ParcelHelper.writeTyped(parcel, options);
        parcel.writeLong(sequenceId);
        transact(parcel, 2);
    }
    
    public ServiceProxy(IBinder iBinder, String str, byte dummy) {
        super(iBinder, str, dummy);
    }
}
