/*
 * Wraps a single boolean so it can travel in an Android Parcel, written as one field inside an
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends BaseParcelable
{
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new SafeParcelCreator((byte) 16);
    public final boolean enabled;

    public BooleanParcelable(boolean onOff) {
        this.enabled = onOff;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        // The boolean is sent as an int, 1 for true and 0 for false, after a header for field 1
        // with size 4.
        dest.writeInt(enabled ? 1 : 0);
        // Takes the position returned by beginObject, so the two calls must pair around the field
        // writes.
        ParcelWriter.finishHeader(dest, start);
    }
}
