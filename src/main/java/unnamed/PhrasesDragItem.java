/*
 * Parcelable holder for one list, written to a Parcel as that list alone; equality and hashing
 * follow the list's contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class PhrasesDragItem implements Parcelable {
    public static final Parcelable.Creator<PhrasesDragItem> CREATOR = new ParcelFactory((byte) 23);
    public ArrayList items;

    /**
     * The no-argument form leaves items null; two holders with null lists are equal, and each
     * hashes to 31 because Objects.hash computes 31 * 1 + 0 for a single null.
     */
    public PhrasesDragItem() {
        this.items = null;
    }

    public PhrasesDragItem(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.items, ((PhrasesDragItem) obj).items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.items);
    }

    @Override
    public final String toString() {
        return "PhrasesDragItemSerializable{dropDataFrom2PartsArrayList=" + this.items + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the list is written; writeList throws if an element is of a type Parcel cannot
        // write.
        parcel.writeList(this.items);
    }
}
