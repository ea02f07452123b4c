// Stand-in for Play services' API metadata sent with a service call: the caller's compliance options and whether
// the call is a first-party one (c); written as a safe parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ik implements Parcelable {
    public boolean c;
    public CallerOptions options;
    public boolean flag;

    public ik(CallerOptions options, boolean flag) {
        this.options = options;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        if (options != null) {
            int field = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeInt(options.arg0);
            parcel.writeInt(options.arg1);
            parcel.writeInt(options.arg2);
            parcel.writeInt(options.flag ? 1 : 0);
            ParcelWriter.finishHeader(parcel, field);
        }
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(c ? 1 : 0);
        ParcelWriter.finishHeader(parcel, start);
    }
}
