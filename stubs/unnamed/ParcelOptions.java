// Stand-in for the request options parcel of the Play services identity credential service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the four fields as plain ints in declaration order, with enabled as 1 or 0.
 */
public final class ParcelOptions implements Parcelable {
    public final int first;
    public final int second;
    public final int flags;
    public final boolean enabled;

    public ParcelOptions(int first, int second, int flags, boolean enabled) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        dest.writeInt(first);
        dest.writeInt(second);
        dest.writeInt(flags);
        dest.writeInt(enabled ? 1 : 0);
    }
}
