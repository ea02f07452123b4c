/*
 * Parcelable holder for exactly one Bundle, which is written as field 1 inside an object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder2 extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder2> CREATOR = new SafeParcelCreator((byte) 27);
    public final Bundle bundle;

    public BundleHolder2(Bundle bundle) {
        super();
        // getClass() throws NullPointerException on a null bundle, so construction fails before
        // any null can be stored.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // The start position returned here must be passed to finishHeader so the header's length
        // covers the bundle written between the two calls.
        int tStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, tStart);
    }
}
