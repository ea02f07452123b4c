package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable} wrapper for a {@link Bundle}.
 */
public final class BundleParcelable3 extends ParcelableBase {
    
    public static final Parcelable.Creator<BundleParcelable3> CREATOR = new ParcelFactory((byte) 0);
    
    public final Bundle bundle;

    /**
     * Creates a new {@link BundleParcelable3} object wrapping the supplied
     * {@link Bundle}.
     *
     * @param bundle The {@link Bundle} to parcel.
     */
    public BundleParcelable3(final Bundle bundle) {
        this.bundle = bundle;
    }
	
	@Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The bundle is written as field 1. The position returned by beginHeader must be passed to
        // finishHeader after the last field.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, bundle);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
	
}
