/*
 * Parcelable wrapper for a single boolean; equality and hashing depend only on enabled, and
 * CREATOR is a ParcelCreator built with kind 14.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable2 extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable2> CREATOR = new ParcelCreator((byte) 14);
    public final boolean enabled;

    public BooleanParcelable2(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable2)) {
            return false;
        }
        return this.enabled == ((BooleanParcelable2) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the start position t, which finishHeader needs to close the
        // object; field 1 is declared 4 bytes long and carries enabled as 1 or 0.
        int t = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishHeader(parcel, t);
    }
}
