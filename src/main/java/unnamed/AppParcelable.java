/*
 * Writes an AppParcelable into a Parcel as an empty object: a header is begun and then finished
 * with no fields between.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppParcelable extends ParcelableBase {
    public static final Parcelable.Creator<AppParcelable> CREATOR = new ParcelCreator((byte) 18);

    @Override 
    public final void writeToParcel(Parcel dest, int flags) {
        // A null dest throws NullPointerException here, before anything is written.
        dest.getClass();
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.finishHeader(dest, start);
    }
}
