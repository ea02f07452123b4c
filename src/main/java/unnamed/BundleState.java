/*
 * Wraps a non-null Bundle as a Parcelable that writes the bundle as field 1, inside a header
 * opened by beginObjectHeader and closed by finishHeader.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleState extends ParcelableBase {
    public static final Parcelable.Creator<BundleState> CREATOR = new TypedParcelableCreator((byte) 25);
    public final Bundle bundle;

    public BundleState(Bundle bundle) {
        super();
        // Throws NullPointerException at construction when the bundle is null.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
