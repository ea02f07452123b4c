// Stand-in for a shrunk multi-type Parcelable creator; kind 18 is ParcelableSnapshot.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {

    public final byte kind;

    public IndexedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 18) {
            throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        // Read in the order ParcelableSnapshot.writeToParcel writes.
        ParcelableSnapshot snapshot = new ParcelableSnapshot();
        snapshot.snapshot = (AnchorState) AnchorState.CREATOR.createFromParcel(parcel);
        ClassLoader loader = ParcelableSnapshot.class.getClassLoader();
        snapshot.mappings = parcel.readSparseArray(loader);
        snapshot.extras = parcel.readSparseArray(loader);
        snapshot.flags = parcel.readInt();
        return snapshot;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 18 ? new ParcelableSnapshot[size] : new Parcelable[size];
    }
}
