/*
 * A Parcelable wrapper around an ArrayList of entries. The list is written as field 1 inside a
 * header block, which finishHeader closes using the position that beginHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableList extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableList> CREATOR = new SafeParcelableCreator((byte) 6);
    
    public final ArrayList entries;

    public ParcelableList(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, entries);
        ParcelWriter.finishHeader(dest, header);
    }
}
