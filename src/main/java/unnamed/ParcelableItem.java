/*
 * Parcelable pair of a name and an int code, written as one headed object with field ids 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ParcelableItemCreator((byte) 9);
    public final String name;
    public final int code;

    public ParcelableItem(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        // The int gets a manual header declaring 4 bytes before the raw writeInt; finishHeader
        // then closes the object header opened at headerPosition.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
