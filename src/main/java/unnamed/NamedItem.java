/*
 * Immutable Parcelable record of a ranked, named entry with optional summary, details and label
 * strings and a selected flag; name must be non-null. CREATOR reads it back through ItemCreator,
 * and writeToParcel lays the fields out as numbered entries inside a header-framed block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class NamedItem extends BaseParcelable {

    public static final Parcelable.Creator<NamedItem> CREATOR = new ItemCreator((byte) 2);
    public final String summary;
    public final String details;
    public final String label;
    public final boolean selected;
    public final String name;
    public final int rank;

    public NamedItem(int rank, String name, @Nullable String summary, @Nullable String details, @Nullable String label, boolean selected) {
        Preconditions3.checkNotNull(name);
        this.name = name;
        this.summary = summary;
        this.details = details;
        this.label = label;
        this.selected = selected;
        this.rank = rank;
    }

    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof NamedItem)) {
            return false;
        }

        final NamedItem other = (NamedItem) obj;
        // details takes no part in equality, so items differing only in details compare equal;
        // hashCode below leaves it out as well, keeping the two consistent.
        return ObjectsUtil.equal(name, other.name) && ObjectsUtil.equal(label, other.label) && ObjectsUtil.equal(summary, other.summary) && ObjectsUtil.equal(selected, other.selected) && rank == other.rank;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, summary, label, Boolean.valueOf(selected), rank});
    }

    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int baseStartPos = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeString(parcel, 2, summary);
        ParcelWriter.writeString(parcel, 3, details);
        ParcelWriter.writeString(parcel, 4, label);
        // Fields 5 and 6 are each written as a header declaring 4 bytes followed by a raw int,
        // with the boolean stored as 1 or 0.
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(selected ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(rank);
        ParcelWriter.finishHeader(parcel, baseStartPos);

    }
}
