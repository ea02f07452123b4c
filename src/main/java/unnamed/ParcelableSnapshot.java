package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSnapshot implements Parcelable {
    public AnchorState snapshot;
    public SparseArray mappings;
    public SparseArray extras;
    public int flags;

    public static final Parcelable.Creator<ParcelableSnapshot> CREATOR = new IndexedCreator((byte) 18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        snapshot.writeToParcel(dest, flags);
        dest.writeSparseArray(mappings);
        dest.writeSparseArray(extras);
        // Writes the field, not the method's flags parameter.
        dest.writeInt(this.flags);
    }
}
