/*
 * Saved state that carries, beyond the base state, a map from string keys to Bundles.
 * writeToParcel writes the entry count, then every key as one string array, then every bundle as
 * one typed array. The Parcel constructor reads them back in that same order and pairs keys with
 * bundles by index.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator((byte) 4);
    public final SafeMap states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SafeMap(0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count read first sizes both arrays, so the read order must mirror writeToParcel
        // exactly or keys and bundles misalign.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new SafeMap(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SafeMap safeMap = this.states;
        int i2 = safeMap.size;
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        // Key and value go to the same index so entry i of both arrays belongs together when read
        // back.
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = (String) safeMap.keyAt(i3);
            bundleArr[i3] = (Bundle) safeMap.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
