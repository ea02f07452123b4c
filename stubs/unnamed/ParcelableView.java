// Stand-in for a shrunk view saved state (SavedStateCreator kind 17): the parent view's state only.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ParcelableView extends View.BaseSavedState {
    public static final Parcelable.Creator<ParcelableView> CREATOR = new SavedStateCreator((byte) 17);

    public ParcelableView(Parcel parcel) {
        super(parcel);
    }

    public ParcelableView(Parcelable superState) {
        super(superState);
    }
}
