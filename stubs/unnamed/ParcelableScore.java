// Stand-in for a shrunk Parcelable of a score: points and a ratio (SavedStateCreator kind 10).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableScore implements Parcelable {
    public static final Parcelable.Creator<ParcelableScore> CREATOR = new SavedStateCreator((byte) 10);

    public int points;
    public float ratio;

    // The creator reads points and ratio after this constructor, which reads nothing of its own.
    public ParcelableScore(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(points);
        parcel.writeFloat(ratio);
    }
}
