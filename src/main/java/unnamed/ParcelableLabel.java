package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fragment launch waiting for its result: the fragment's who and the request code. The saved
 * state reads them back as text and color, the names the creator uses, so both pairs are kept equal.
 */
public class ParcelableLabel implements Parcelable {
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new TypedParcelableCreator((byte) 15);

    public String who;
    public int requestCode;
    public String text;
    public int color;

    public ParcelableLabel() {
    }

    public ParcelableLabel(String who, int requestCode) {
        this.who = who;
        this.text = who;
        this.requestCode = requestCode;
        this.color = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(who);
        parcel.writeInt(requestCode);
    }
}
