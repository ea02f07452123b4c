/*
 * Client-side proxy that packs measurement calls into Parcels and sends them over a Binder, using
 * the descriptor it passes to BinderBase. Each setter and logEvent sends a transaction with its
 * own code and reads no reply. getEventParams waits for the reply and reads a map out of it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementProxyClient extends BinderBase implements MeasurementProxy {
    public MeasurementProxyClient(IBinder b) {
        super(b, "com.google.android.gms.tagmanager.IMeasurementProxy", (byte) 6);
    }

    @Override
    public final void setEventHandler(AnalyticsServiceInterface data) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, data);
        transactNoResult(parcel, 22);
    }

    @Override
    public final void logEvent(String eventName, String eventOrigin, Bundle eventParams, long eventTimestamp) {
        Parcel parcel = obtainParcel();
        parcel.writeString(eventName);
        parcel.writeString(eventOrigin);
        ParcelHelper.writeBundle(parcel, eventParams);
        parcel.writeLong(eventTimestamp);
        transactNoResult(parcel, 2);
    }

    @Override
    public final void setMeasurementListener(ResultCallback3 data) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, data);
        transactNoResult(parcel, 21);
    }

    @Override
    public final Map getEventParams() {
        Parcel parcel = transactWithReply(obtainParcel(), 11);
        HashMap readHashMap = parcel.readHashMap(ParcelHelper.CLASS_LOADER);
        // The reply parcel is recycled here once the map is read, so the caller only holds the
        // map.
        parcel.recycle();
        return readHashMap;
    }
}
