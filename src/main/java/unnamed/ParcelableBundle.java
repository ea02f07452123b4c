/*
 * Wraps a Bundle so it can be written to and read from a Parcel as a single Parcelable, with
 * CREATOR built by BundleCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle implements Parcelable
{
    public static final Creator<ParcelableBundle> CREATOR;
    public final Bundle bundle;
    
    static {
        CREATOR = new BundleCreator((byte) 5);
    }
    
    public ParcelableBundle(final Parcel parcel, final ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        // The class loader is applied only when both it and the read bundle are non-null, letting
        // the bundle resolve custom classes it stores.
        if (classLoader == null) {
            return;
        }
        final Bundle bundle = this.bundle;
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(classLoader);
    }
    
    public ParcelableBundle(final Bundle bundle) {
        this.bundle = bundle;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Writes only the bundle, matching the single readBundle call in the parcel constructor.
        parcel.writeBundle(this.bundle);
    }
}
