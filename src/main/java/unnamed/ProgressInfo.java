/*
 * Carries a bar's previous and current progress across components as a Parcelable, with completed
 * worked out from current.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A progress bar's values: where it stood before (previous) and where it stands now (current),
 * both as fractions from 0 to 1.
 */
public class ProgressInfo implements Parcelable {
    public static final Parcelable.Creator<ProgressInfo> CREATOR = new Parcelable.Creator<ProgressInfo>() {
        @Override
        public ProgressInfo createFromParcel(Parcel parcel) {
            // Reads the two floats in the order writeToParcel writes them, previous then current;
            // swapping the order on either side would swap the values.
            return new ProgressInfo(parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public ProgressInfo[] newArray(int size) {
            return new ProgressInfo[size];
        }
    };

    public float previous;
    public final float current;
    public final boolean completed;

    public ProgressInfo(float previous, float current) {
        this.previous = previous;
        this.current = current;
        // completed is not written to the parcel but worked out again here, so a current of 1.0 or
        // more (e.g. 1.2) reads as completed on both sides.
        this.completed = current >= 1.0f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.previous);
        parcel.writeFloat(this.current);
    }
}
