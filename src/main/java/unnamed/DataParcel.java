/*
 * Immutable parcelable carrying a timestamp, an extra long, a flag, a Bundle and a message, with
 * DataParcelCreator as its CREATOR. writeToParcel writes these as numbered fields inside one
 * object header through ParcelWriter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcel extends ParcelableBase {
    public static final Parcelable.Creator<DataParcel> CREATOR = new DataParcelCreator((byte) 10);
    public final String message;
    public final long extra;
    public final boolean flag;
    public final Bundle extras;
    public final long timestamp;

    public DataParcel(long timestamp,
                      long extra,
                      boolean flag,
                      Bundle extras,
                      String message) {
        this.timestamp = timestamp;
        this.extra = extra;
        this.flag = flag;
        this.extras = extras;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the object,
        // so every field has to be written between the two calls.
        int m = ParcelWriter.beginObjectHeader(dest, 20293);
        // Fixed-size fields get an explicit header with field id and byte size: 8 for each long
        // and 4 for the flag, which is stored as the int 1 or 0. The field ids are 1, 2, 3, 7 and
        // 8; ids 4 to 6 are not written.
        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(this.timestamp);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.extra);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeBundle(dest, 7, this.extras);
        ParcelWriter.writeString(dest, 8, this.message);
        ParcelWriter.finishObjectHeader(dest, m);
    }
}
