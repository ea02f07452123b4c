/*
 * Holds two sorted sets and writes them to a parcel as two lists, primary first; reading back goes
 * through the shared creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.TreeSet;

public final class SortedSetPair implements Parcelable {
    public TreeSet primarySet;
    public TreeSet secondarySet;

    public static final Parcelable.Creator<SortedSetPair> CREATOR = new TypedCreator((byte)14);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Copied into lists because Parcel.writeList takes a List; iteration keeps each set's
        // sorted order, and a null set throws NullPointerException here.
        LinkedList tempPrimary = new LinkedList<>(primarySet);
        LinkedList tempSecondary = new LinkedList<>(secondarySet);
        dest.writeList(tempPrimary);
        dest.writeList(tempSecondary);
    }
}
