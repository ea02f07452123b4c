/*
 * A Parcelable wrapping one long, with equality and hash based on that value; CREATOR comes from
 * ItemCreator with selector 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable extends BaseParcelable {
    public static final Parcelable.Creator<LongParcelable> CREATOR = new ItemCreator((byte) 18);
    public final long value;

    public LongParcelable(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        if (this.value == ((LongParcelable) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element array hash equals 31 plus Long.hashCode(value).
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens an object header, writes field 1 with an 8-byte size, then the long itself, and
        // finally closes the header opened at headerStart.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
