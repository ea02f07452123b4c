/*
 * Wraps one non-null Bundle so it can be put in a Parcel: writeToParcel writes the bundle as field
 * 1, and CREATOR is the Parcelable factory Android uses to read instances back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends BaseParcelable {
    public final Bundle bundle;
    public static final Parcelable.Creator<BundleHolder> CREATOR = new SavedStateCreator((byte) 11);

    public BundleHolder(Bundle bundle2) {
        super();
        // getClass() throws NullPointerException for a null bundle, so the field is never null.
        bundle2.getClass();
        this.bundle = bundle2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // The value returned by beginHeader is handed back to finishHeader after the bundle is
        // written, so any new field writes belong between these two calls.
        int o = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, o);
    }
}
