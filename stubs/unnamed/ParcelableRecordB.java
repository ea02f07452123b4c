// Stand-in for a shrunk Parcelable that only SavedStateCreator (kind 9) makes; nothing reads its
// content, so it carries none and parcels as nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRecordB implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecordB> CREATOR = new SavedStateCreator((byte) 9);

    public ParcelableRecordB(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
