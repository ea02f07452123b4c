/*
 * A parcelable with no fields: writing it emits an object header and closes it at once, leaving an
 * empty body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHolder extends BaseParcelable {
    public static final Parcelable.Creator<ParcelHolder> CREATOR = new ValidateAccountRequestCreator((byte) 3);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginObject(parcel, 20293));
    }
}
