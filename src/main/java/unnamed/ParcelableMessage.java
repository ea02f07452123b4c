/*
 * Parcelable message that writes an empty body: a header is begun and closed with no fields
 * between; CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMessage extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelCreators((byte) 1);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.finishHeader(parcel, a);
    }
}
