// Stand-in for a shrunk Parcelable request (SavedStateCreator kind 12): three ints and four strings
// travel; the two objects and the flag stay on this side.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRequest2 implements Parcelable {
    public static final Parcelable.Creator<ParcelableRequest2> CREATOR = new SavedStateCreator((byte) 12);

    public final int first;
    public final int second;
    public final int third;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final Object extra1;
    public final Object extra2;
    public final boolean flag;

    public ParcelableRequest2(int first, int second, int third, String text1, String text2, String text3, String text4, Object extra1, Object extra2, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(third);
        parcel.writeString(text1);
        parcel.writeString(text2);
        parcel.writeString(text3);
        parcel.writeString(text4);
    }
}
