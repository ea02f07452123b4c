/*
 * Saved state that adds a SparseArray of Parcelables to the base saved state. It writes the base
 * state, then the count, the key array and the value array. The Parcel constructor reads them back
 * in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends SavedStateBase {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new SavedStateCreator((byte) 3);
    public SparseArray sparseArray;

    public SparseParcelableState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The count sizes the key array, and readIntArray needs a destination whose length matches
        // what was written, or it throws.
        int size = parcel.readInt();
        int[] keys = new int[size];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(loader);
        this.sparseArray = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            this.sparseArray.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // A null array is written as size 0, so reading it back yields an empty, non-null
        // SparseArray.
        int size = this.sparseArray != null ? this.sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.sparseArray.keyAt(i);
            values[i] = (Parcelable) this.sparseArray.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    /**
     * Leaves sparseArray null until the caller fills it.
     */
    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }
}
