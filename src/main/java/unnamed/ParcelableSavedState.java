/*
 * Saved view state that adds one nested Parcelable after the base fields. The parcel constructor
 * must read in the same order that writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A specialization of SavedStateBase that also saves a nested Parcelable.
 */
public final class ParcelableSavedState extends SavedStateBase {

    public static final Parcelable.Creator<ParcelableSavedState> CREATOR =
            new SavedStateCreator((byte) 9);

    public Parcelable innerState;

    public ParcelableSavedState(Parcelable superState) {
        super(superState);
    }

    public ParcelableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // A null loader falls back to the class loader of androidx.recyclerview.widget.e.
        innerState =
                in.readParcelable(loader != null ? loader : androidx.recyclerview.widget.e.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(innerState, 0);
    }
}
