// Stand-in for the flexbox layout manager's LayoutParams, which parcel their flex settings.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

/**
 * Parcels the flex settings, then the margins and size, in the order SavedStateCreator reads them
 * back; maxWidth and maxHeight default to 16777215 and alignSelf to -1.
 */
public class ParcelableLayoutParams extends ViewGroup.MarginLayoutParams implements Parcelable {
    public static final Parcelable.Creator<ParcelableLayoutParams> CREATOR = new SavedStateCreator((byte) 13);

    public float flexGrow = 0.0f;
    public float flexShrink = 1.0f;
    public int alignSelf = -1;
    public float flexBasisPercent = -1.0f;
    public int minWidth;
    public int minHeight;
    public int maxWidth = 16777215;
    public int maxHeight = 16777215;
    public boolean wrapBefore;

    public ParcelableLayoutParams(int width, int height) {
        super(width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The order SavedStateCreator reads back.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(flexGrow);
        parcel.writeFloat(flexShrink);
        parcel.writeInt(alignSelf);
        parcel.writeFloat(flexBasisPercent);
        parcel.writeInt(minWidth);
        parcel.writeInt(minHeight);
        parcel.writeInt(maxWidth);
        parcel.writeInt(maxHeight);
        parcel.writeByte(wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(bottomMargin);
        parcel.writeInt(leftMargin);
        parcel.writeInt(rightMargin);
        parcel.writeInt(topMargin);
        parcel.writeInt(height);
        parcel.writeInt(width);
    }
}
