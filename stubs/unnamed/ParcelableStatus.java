// Stand-in for a shrunk Parcelable that only SavedStateCreator (kind 6) makes; nothing reads its
// content, so it carries none and parcels as nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableStatus implements Parcelable {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new SavedStateCreator((byte) 6);

    public ParcelableStatus(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
