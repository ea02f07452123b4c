// Stand-in for a shrunk Parcelable that only SavedStateCreator (kind 1) makes; nothing reads its
// content, so it carries none and parcels as nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEntry implements Parcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new SavedStateCreator((byte) 1);

    public ParcelableEntry(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
