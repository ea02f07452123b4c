/*
 * Parcelable holding one non-null ExtraBundleParcel, written as field 1 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class WrapperParcel extends ParcelableBase {
    public static final Parcelable.Creator<WrapperParcel> CREATOR = new TypedParcelableCreator((byte) 24);
    public final ExtraBundleParcel extraBundle;

    public WrapperParcel(ExtraBundleParcel parcelable) {
        Objects.requireNonNull(parcelable);
        this.extraBundle = parcelable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Objects.requireNonNull(parcel);
        int m = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.extraBundle, i);
        // Closes the object with the position returned by beginObjectHeader.
        ParcelWriter.finishHeader(parcel, m);
    }
}
