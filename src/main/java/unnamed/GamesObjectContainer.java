/*
 * Parcelable wrapper around a single list, listGamesData. equals requires exactly this class and
 * compares the lists with Objects.equals, and hashCode hashes the same list, so the two stay
 * consistent. writeToParcel writes only the list, and reading back is done by the
 * TypedParcelableCreator variant 21 held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class GamesObjectContainer implements Parcelable {
    public static final Parcelable.Creator<GamesObjectContainer> CREATOR = new TypedParcelableCreator((byte)21);
    public ArrayList listGamesData;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class class1 = o.getClass();
            if (GamesObjectContainer.class == class1) {
                final GamesObjectContainer gamesObjectContainer = (GamesObjectContainer)o;
                return Objects.equals(this.listGamesData, gamesObjectContainer.listGamesData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.listGamesData);
    }

    @Override
    public final String toString() {
        return "GamesObjectContainer{ListGamesData=" + this.listGamesData + "}";
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // writeTypedList writes a null list as a count of -1. Each element is written through its
        // own Parcelable writeToParcel.
        parcel.writeTypedList(this.listGamesData);
    }
}
