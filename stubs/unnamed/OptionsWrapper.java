// Stand-in for the options envelope of the Play services identity credential service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsWrapper implements Parcelable {
    public final ParcelOptions options;
    public boolean skipHeader;

    public OptionsWrapper(ParcelOptions options, boolean skipHeader) {
        this.options = options;
        this.skipHeader = skipHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(skipHeader ? 1 : 0);
        options.writeToParcel(dest, flags);
    }
}
