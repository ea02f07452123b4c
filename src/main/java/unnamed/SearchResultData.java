/*
 * Parcelable record of string lists, typed lists, a typed array, a count and a title; creation
 * from a parcel goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SearchResultData implements Parcelable {
    public static final Parcelable.Creator<SearchResultData> CREATOR = new TypedParcelableCreator((byte) 16);
    public ArrayList labels;
    public BackStackState[] items;
    public ArrayList entries;
    public int count;
    public ArrayList tags;
    public String title;
    public ArrayList extras;
    public ArrayList keys;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order is tags, labels, items, count, title, keys, entries, extras, and the reading
        // side must follow the same order or every later field shifts.
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.labels);
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.keys);
        parcel.writeTypedList(this.entries);
        parcel.writeTypedList(this.extras);
    }
}
