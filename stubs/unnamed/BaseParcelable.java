// Stand-in for AbstractSafeParcelable of Play services: a Parcelable with no special contents.
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
