/*
 * Wraps a single list for a Parcel. writeToParcel writes that list as a typed list, so every
 * element must itself be Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The dashboard's items (DashboardItem) handed to a game screen in its arguments.
 */
public class ParcelableSettingsGroup implements Parcelable {
    /**
     * Reading the list back is left to SavedStateCreator kind 4.
     */
    public static final Parcelable.Creator<ParcelableSettingsGroup> CREATOR = new SavedStateCreator((byte) 4);

    public ArrayList items;

    public ParcelableSettingsGroup() {
    }

    public ParcelableSettingsGroup(ArrayList items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // With the no-argument constructor, items stays null when it is written here.
        parcel.writeTypedList(items);
    }
}
