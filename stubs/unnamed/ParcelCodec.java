// Stand-in for a renamed library class that MultiListener, MultiTaskHandler2 use.
package unnamed;

import android.os.Parcel;

public class ParcelCodec {
    public static int version;

    public static int initMarker;

    public static void writeToParcel(Parcel p0, ServiceRequest p1) {
    }
}
