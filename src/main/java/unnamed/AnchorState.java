/*
 * Parcelable snapshot of an anchor, holding a boxed Integer position and a Rect. createInitial
 * gives position 0 and no rect. writeToParcel flattens both fields, and toString formats them with
 * the default locale.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class AnchorState implements Parcelable {
    public static final Parcelable.Creator<AnchorState> CREATOR = new ParcelableCreators((byte) 6);
    public Integer position;
    public Rect anchorRect;

    public static AnchorState createInitial() {
        AnchorState anchorState = new AnchorState();
        anchorState.position = 0;
        return anchorState;
    }

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return String.format(Locale.getDefault(), "AnchorState. Position = %d, Rect = %s", this.position, String.valueOf(this.anchorRect));
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int m;
        Integer num = this.position;
        // An int slot cannot hold null, so a null position is written as -1. The rect then follows
        // through writeParcelable with flags 0.
        if (num == null) {
            m = -1;
        } else {
            m = num.intValue();
        }
        parcel.writeInt(m);
        parcel.writeParcelable(this.anchorRect, 0);
    }
}
