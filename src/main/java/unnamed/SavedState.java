/*
 * Holds a view's state across recreation: an index, a checked flag and a level, written after the
 * superclass state. The CREATOR is built with the byte argument 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new TypedParcelableCreator((byte) 29);
    public int index;
    public boolean checked;
    public int level;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel) {
        // This constructor reads only the superclass state from the parcel.
        super(parcel);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.index);
        // The boolean is written as an int, 1 for true and 0 for false, so a reader must read
        // three ints in this order.
        parcel.writeInt(this.checked ? 1 : 0);
        parcel.writeInt(this.level);
    }
}
