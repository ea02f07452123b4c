/*
 * Carries a selected index and a selected flag along with the superclass state through a Parcel.
 * writeToParcel writes them after the superclass data, as an int and then a 0 or 1 int, in the
 * same order the Parcel constructor reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandableSavedState extends SavedStateBase {

    public static final Parcelable.Creator<ExpandableSavedState> CREATOR = new SavedStateCreator((byte) 13);

    public int selectedIndex;
    public boolean selected;

    public ExpandableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selectedIndex = source.readInt();
        this.selected = source.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.selectedIndex);
        out.writeInt(this.selected ? 1 : 0);
    }

    public ExpandableSavedState(Parcelable superState) {
        super(superState);
    }
}
