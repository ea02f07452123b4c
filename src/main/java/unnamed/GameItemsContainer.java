/*
 * A Parcelable holder for a list of items. It is rebuilt from a parcel by SavedStateCreator with
 * tag 19 and written back as a typed list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class GameItemsContainer implements Parcelable {
    public static final Parcelable.Creator<GameItemsContainer> CREATOR = new SavedStateCreator((byte) 19);
    /**
     * Null when built with the no-argument constructor; equals and hashCode tolerate that because
     * they go through Objects.
     */
    public ArrayList items;

    public GameItemsContainer(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        GameItemsContainer gameItemsContainer;
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, then compares the lists element by element, so
        // containers holding equal lists are equal.
        return obj != null && GameItemsContainer.class == obj.getClass() && Objects.equals(this.items, (gameItemsContainer = (GameItemsContainer) obj).items);
    }

    public final int hashCode() {
        return Objects.hash(this.items);
    }

    public final String toString() {
        return "GameItemsContainer{ListGamesData=" + this.items + "}";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // flags are ignored, and writeTypedList requires each element to be Parcelable.
        parcel.writeTypedList(this.items);
    }

    public GameItemsContainer() {
    }
}
