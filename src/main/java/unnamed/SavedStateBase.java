/*
 * Base class for parcelable saved state that carries a parent state, with a shared empty marker
 * standing in for "no parent state". Reading from a parcel turns a null parent into the marker.
 * The wrapping constructor rejects null and turns the marker back into null. writeToParcel writes
 * whatever value is held.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new SavedStateCreator((byte) 0);

    public final Parcelable superState;

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            ArgumentErrors.raise("superState must not be null");
            throw null;
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
