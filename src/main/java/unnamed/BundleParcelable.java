/*
 * Wraps a non-null Bundle so that it can be written to a Parcel as field 1 of a headered record.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelableCreators((byte) 26);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        super();
        // getClass() throws NullPointerException here on a null bundle, so the failure does not
        // wait until writing.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override // unnamed.ParcelableBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // finishHeader needs the start position returned here, and it must run after every field
        // has been written.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, start);
    }
}
