/*
 * Parcelable wrapper around one non-empty string, with equality and hashing based on that string.
 * writeToParcel writes the string as field 1 inside a header block. CREATOR is an ItemCreator
 * selected by byte 25.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new ItemCreator((byte) 25);
    public final String value;

    public StringParcelable(String str) {
        Preconditions3.checkNotEmpty(str);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringParcelable)) {
            return false;
        }
        StringParcelable stringParcelable = (StringParcelable) obj;
        return this.value.equals(stringParcelable.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array of value keeps hashCode consistent with equals, which
        // compares only value.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endHeader receives the position returned here, so field 1 written between the two calls
        // sits inside that header.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
