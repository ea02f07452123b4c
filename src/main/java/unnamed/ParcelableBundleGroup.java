package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What a phrase-split load hands to a game: either the word choices (items, also read as words) for
 * the word-matching game, or the phrase pairs (pairs, also read as dataItems) for the drag-grid game.
 */
public class ParcelableBundleGroup implements Parcelable {
    public static final Parcelable.Creator<ParcelableBundleGroup> CREATOR = new TypedParcelableCreator((byte) 20);

    public ArrayList items;
    public ArrayList pairs;
    public ArrayList words;
    public ArrayList dataItems;

    public ParcelableBundleGroup() {
    }

    public ParcelableBundleGroup(ArrayList items, ArrayList pairs) {
        this.items = items;
        this.words = items;
        this.pairs = pairs;
        this.dataItems = pairs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(items);
        parcel.writeTypedList(pairs);
    }
}
