// Stand-in for a shrunk saved state of a named, described time span.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableTimestamps implements Parcelable {
    public static final Parcelable.Creator<ParcelableTimestamps> CREATOR = new SavedStateCreator((byte) 5);

    public String name;
    public String title;
    public String description;
    public long startTime;
    public long endTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
    }
}
