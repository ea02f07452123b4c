/*
 * Wraps a Bundle as a Parcelable. writeToParcel writes the bundle as field 1 between an opened and
 * a finished object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final public class BundleParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcelable2> CREATOR = new TypedParcelableCreator((byte) 26);
    public final Bundle bundle;

    public BundleParcelable2(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader once every field has been
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
