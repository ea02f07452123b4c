// Stand-in for a shrunk layout manager's saved state: the anchor range (start, end).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRange implements Parcelable {
    public static final Parcelable.Creator<ParcelableRange> CREATOR = new SavedStateCreator((byte) 14);

    public int start;
    public int end;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(start);
        parcel.writeInt(end);
    }
}
