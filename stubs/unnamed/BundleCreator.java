// Stand-in for a shrunk multi-type Parcelable creator with class loaders; kind 5 is ParcelableBundle.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.ClassLoaderCreator {

    public final byte kind;

    public BundleCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (kind != 5) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        return new ParcelableBundle(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new ParcelableBundle[size] : new Parcelable[size];
    }
}
