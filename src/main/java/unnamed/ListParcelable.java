/*
 * A Parcelable wrapper around one ArrayList of items. Equality and the hash code depend only on
 * that list, and toString prints it. writeToParcel writes the list with writeTypedList, so its
 * elements have to be Parcelable, and reading back goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class ListParcelable implements Parcelable {
    public static final Creator<ListParcelable> CREATOR = new ValidateAccountRequestCreator((byte) 6);


    public ArrayList items;

    /**
     * Leaves items null, so anything that reads the list must allow for null.
     */
    public ListParcelable() {
    }

    public ListParcelable(ArrayList arrayList) {
        this.items = arrayList;
    }


    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ListParcelable.class != obj.getClass()) {
            return false;
        }
        // Objects.equals counts two null lists as equal, so two instances made with the empty
        // constructor compare equal.
        return Objects.equals(this.items, ((ListParcelable) obj).items);
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.items});
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed labels are fixed text and do not follow the class or field names.
        sb.append("SerializableObject{");
        sb.append("ListArray=");
        sb.append(this.items);
        sb.append('}');
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.items);
    }
}
