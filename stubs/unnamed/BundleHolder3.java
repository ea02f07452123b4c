// Stand-in for a shrunk safe-parcelable that carries one bundle (field 1).
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BundleHolder3 extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder3> CREATOR = new SavedStateCreator((byte) 0);

    public final Bundle extras;

    public BundleHolder3(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, extras);
        ParcelWriter.finishHeader(parcel, start);
    }
}
